/*
 * Holds the result of one prize draw as twelve private text fields with getter and setter pairs,
 * and implements Serializable for Java serialization. Every value is a String, including
 * probability and qujianMax, so any numeric use must parse it and handle null. toString lists all
 * twelve fields.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

/**
 * 抽奖的结果
 */

public class LuckyResult implements Serializable {

    /**
     * This is declared before the fields, which Java allows for references inside methods. Each
     * value is quoted, so an unset field prints as awardName='null' rather than being left out.
     */
    @Override
    public String toString() {
        return "LuckyResult{" +
                "id='" + id + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", awardName='" + awardName + '\'' +
                ", awardDescribe='" + awardDescribe + '\'' +
                ", online='" + online + '\'' +
                ", probability='" + probability + '\'' +
                ", qujianMax='" + qujianMax + '\'' +
                ", awardNo='" + awardNo + '\'' +
                ", endTime='" + endTime + '\'' +
                ", isUse='" + isUse + '\'' +
                '}';
    }

    /**
     * endTime : 结束时间
     * isUse : 0：不使用 1：使用
     */

    private String id;
    private String createTime;
    private String updateTime;
    private String delFlag;
    private String awardName;
    private String awardDescribe;
    private String online;
    /**
     * Stored as text, so comparing draws needs parsing. Double.parseDouble("0.25") gives 0.25,
     * while null makes it throw NullPointerException.
     */
    private String probability;
    /**
     * Also text, and nothing here checks it against probability or any other field.
     */
    private String qujianMax;
    private String awardNo;
    private String endTime;
    private String isUse;

    /**
     * Each getter and setter just returns or stores its field, with no validation or copying.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getAwardDescribe() {
        return awardDescribe;
    }

    public void setAwardDescribe(String awardDescribe) {
        this.awardDescribe = awardDescribe;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getProbability() {
        return probability;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public String getQujianMax() {
        return qujianMax;
    }

    public void setQujianMax(String qujianMax) {
        this.qujianMax = qujianMax;
    }

    public String getAwardNo() {
        return awardNo;
    }

    public void setAwardNo(String awardNo) {
        this.awardNo = awardNo;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }
}
