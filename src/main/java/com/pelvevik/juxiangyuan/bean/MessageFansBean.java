/*
 * Holds one entry of user, follow-flag and time fields as fourteen public text fields with no
 * methods. The flags are strings, so checks compare text such as "1".
 */
package com.pelvevik.juxiangyuan.bean;

public class MessageFansBean {

    public String clinicName;
    public String createTime;
    public String delFlag;
    public String friendUserId;
    public String headImg;
    public String id;
    public String isBeiGuanzhu; //是否被关注
    public String isGuanzhu; //是否我已经关注
    public String isNotsee; //(是否不看他的动态  0 否 1 是 前端没有修改)
    public String isNotseeme; //前端没用
    public String timeStr;
    public String updateTime;
    public String userId;
    public String userName;
}
