/*
 * Plain holder of one contact's details as public String fields, status flags included, with no
 * methods.
 */
package com.pelvevik.juxiangyuan.bean;

/**
 * 通讯录好友信息
 */
public class AddressBookBean {

    public String userId;
    public String nickName;
    public String createTime;
    public String headImg;
    public String phone;
    public String isAngel;
    public String angelLv;
    public String isAttest;
    public String isVip;




}
