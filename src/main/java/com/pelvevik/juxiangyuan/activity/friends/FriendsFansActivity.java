package com.pelvevik.juxiangyuan.activity.friends;

import com.pelvevik.juxiangyuan.activity.message.FansActivity;

/**
 * 好友粉丝（我的页 "粉丝"、个人主页粉丝数）：与消息里的粉丝列表同一页面（getFans 1697，
 * 控件由 FansActivity_ViewBinding 绑定）。看别人的粉丝（"id" 不是自己）所需的
 * xingyou/shefensi 还没有 QRequest 方法，所以这里列出的是自己的粉丝。
 */
public class FriendsFansActivity extends FansActivity {
}
