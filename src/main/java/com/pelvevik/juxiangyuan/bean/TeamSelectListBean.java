package com.pelvevik.juxiangyuan.bean;

/**
 * 团队成员选择列表的条目 (userId, managerName, headImg, isCheck), 字段与 TeamCountListBean 相同; 经 Intent 以 Serializable 传回.
 */
public class TeamSelectListBean extends TeamCountListBean {
}
