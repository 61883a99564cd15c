/*
 * Read-only course record: text, prices, flags, counts, teacher data, fees and the list of its
 * videos. Every scalar is a String, including prices, counts and flags, so callers must parse or
 * compare text. There are no setters or constructor, so fields are set by reflection or stay null.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class CourseBean {
    private String id;
    private String title;
    private String simpleContent;
    private String des;
    private String img;
    private String square;
    /**
     * Prices are strings; parse them before comparing or computing a discount.
     */
    private String price;
    private String markPrice;
    /**
     * isFree and isBuy are text flags, so tests compare string values, and null must be handled as
     * its own case.
     */
    private String isFree;
    private String isBuy;
    private String sort;
    private String collecUser;
    private String shareClazz;
    /**
     * Counts arrive as text and are only passed through here.
     */
    private String showPlayCount;
    private String videoCount;
    private String videoId;
    private String videoName;
    private String teacherId;
    private String teacherName;
    private String teacherAvatar;
    /**
     * Both rebate values are strings that are never formatted or checked here.
     */
    private String rebateMoney;
    private String rebateTimeStr;
    /**
     * Names kept as they are. Note the spelling differs between the two fees, so the getters do
     * too.
     */
    private String clazzAngelFee;
    private String clazzAngleBackFee;
    /**
     * Holds CourseListBean entries, which carry per-video play history; may be null.
     */
    private List<CourseListBean> videoList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSimpleContent() {
        return simpleContent;
    }

    public String getDes() {
        return des;
    }

    public String getImg() {
        return img;
    }

    public String getSquare() {
        return square;
    }

    public String getPrice() {
        return price;
    }

    public String getMarkPrice() {
        return markPrice;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getSort() {
        return sort;
    }

    public String getCollecUser() {
        return collecUser;
    }

    public String getShareClazz() {
        return shareClazz;
    }

    public String getShowPlayCount() {
        return showPlayCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getRebateMoney() {
        return rebateMoney;
    }

    public String getRebateTimeStr() {
        return rebateTimeStr;
    }

    public String getClazzAngelFee() {
        return clazzAngelFee;
    }

    public String getClazzAngleBackFee() {
        return clazzAngleBackFee;
    }

    public List<CourseListBean> getVideoList() {
        return videoList;
    }
}
