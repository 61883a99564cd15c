package com.pelvevik.juxiangyuan.bean;

/**
 * 店长管理列表 (managersign/dzmanagerweiqdlist) 的条目, 字段与 TeamCountListBean 相同.
 */
public class TeamCountDzManageListBean extends TeamCountListBean {
}
