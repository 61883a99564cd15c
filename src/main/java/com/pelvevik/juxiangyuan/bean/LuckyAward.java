/*
 * A read-only record of one award: phone, awardName and createTime strings, each null unless
 * filled from outside.
 */
package com.pelvevik.juxiangyuan.bean;

public class LuckyAward {
    private String phone;
    private String awardName;
    private String createTime;

    public String getPhone() {
        return phone;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
