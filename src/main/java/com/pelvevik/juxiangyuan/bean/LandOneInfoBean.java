/*
 * Holds one user's details as nine public text fields with no methods, and unset fields stay null.
 */
package com.pelvevik.juxiangyuan.bean;

public class LandOneInfoBean {

    public String userId;
    public String nickName;
    public String headImg;
    public String phone;
    public String benyueyidaozhang;
    public String benyueweidaozhang;
    public String time;
    public String area;
    public String diqu;
}
