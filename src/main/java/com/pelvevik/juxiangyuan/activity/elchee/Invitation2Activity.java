package com.pelvevik.juxiangyuan.activity.elchee;

/**
 * 大使首页的 "邀请" 入口：与 InvitationActivity 同一页面（控件由 InvitationActivity_ViewBinding 绑定），
 * 调用方不传 "type"，按默认值 1 显示邀请大使。
 */
public class Invitation2Activity extends InvitationActivity {
}
