/*
 * Holds one row of sign-in data for a team member as plain strings, plus a mutable isCheck flag,
 * each reached through its getter and setter. Nothing is computed or checked here; counts, dates
 * and coordinates stay text and the caller must parse them.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so default Java serialization covers the whole object.
 */
public class TeamCountListBean implements Serializable {

    private String bfUserName;
    private String signContent;

    private String createTime;
    private String managerName;

    private String signUrl;
    private String headImg;
    private String nickName;

    private String userId;
    private String signXxAddress;

    private String signAddress;
    /**
     * signNumMonth and signdaynum are numeric-looking strings; Integer.parseInt on a null or empty
     * value throws, so guard before parsing.
     */
    private String signNumMonth;

    /**
     * The only non-string field; it defaults to false and changes only through setCheck.
     */
    private boolean isCheck;

    private String signdaynum;

    /**
     * Coordinates are kept as text; parse them, e.g. Double.parseDouble(latitude), before any
     * distance or map use, and expect null when never set.
     */
    private String latitude;
    private String longitude;

    private String timeStr;

    /**
     * Getter isCheck and setter setCheck make the JavaBeans property name check, while the field
     * itself is named isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getSignNumMonth() {
        return signNumMonth;
    }

    public void setSignNumMonth(String signNumMonth) {
        this.signNumMonth = signNumMonth;
    }

    public String getBfUserName() {
        return bfUserName;
    }

    public void setBfUserName(String bfUserName) {
        this.bfUserName = bfUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public String getSignContent() {
        return signContent;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getSignXxAddress() {
        return signXxAddress;
    }

    public void setSignXxAddress(String signXxAddress) {
        this.signXxAddress = signXxAddress;
    }

    public String getSigndaynum() {
        return signdaynum;
    }

    public void setSigndaynum(String signdaynum) {
        this.signdaynum = signdaynum;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
