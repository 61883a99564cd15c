/*
 * One item with id, title, img, des and shipinUrl, plus a praiseNum count and an isPraise flag.
 * Only those last two have setters, so they can be updated in place without reloading the rest.
 */
package com.pelvevik.juxiangyuan.bean;

public class GroupIearningBean {
    private String id;
    private String title;
    private String img;
    private String des;
    private String shipinUrl;
    private String praiseNum;
    private String isPraise;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDes() {
        return des;
    }

    public String getShipinUrl() {
        return shipinUrl;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    /**
     * Stores the value as given, with no numeric check.
     */
    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }
}
