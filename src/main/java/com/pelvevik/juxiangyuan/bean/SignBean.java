/*
 * One date and its signType, both kept as text.
 */
package com.pelvevik.juxiangyuan.bean;

public class SignBean {
    private String date;
    private String signType;

    public String getDate() {
        return date;
    }

    public String getSignType() {
        return signType;
    }
}
