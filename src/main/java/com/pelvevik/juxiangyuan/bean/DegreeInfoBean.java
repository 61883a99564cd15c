/*
 * Holds a user's reading progress and level: today's and total duration, the consecutive-day
 * count, the level number with its image and rule, and the user's name and avatar. Fields are
 * public and also have getters and setters, so both paths share one value. The durations and the
 * day count are strings and need parsing before any arithmetic.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class DegreeInfoBean implements Serializable{

    public String getTodayDuration() {
        return todayDuration;
    }

    public void setTodayDuration(String todayDuration) {
        this.todayDuration = todayDuration;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * lv is the only numeric field, so it reads as 0 when no level has been set.
     */
    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public String getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(String continueDays) {
        this.continueDays = continueDays;
    }

    public String getDegreeId() {
        return degreeId;
    }

    public void setDegreeId(String degreeId) {
        this.degreeId = degreeId;
    }

    public String getDegreeRule() {
        return degreeRule;
    }

    public void setDegreeRule(String degreeRule) {
        this.degreeRule = degreeRule;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows.
     */
    public String todayDuration;

    public String totalDuration;
    public String name;
    public String headImg;
    public int lv;
    /*连续读经天数*/
    public String continueDays;
    public String degreeId;
    public String degreeRule;
    public String levelImg;
    public String userId;


}
