/*
 * Serializable record of one prize. Its fields are public and also have getters and setters, so
 * direct access and bean-style access reach the same values. toString prints every field, quoting
 * the String values and leaving the ints bare.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class AwardBean implements Serializable {

//    id	String	主键
//    createTime	String	创建时间
//    updateTime	String	更新时间
//    delFlag	int	删除标识
//    awardName	String	奖品名称
//    awardDescribe	String	奖品描述
//    online	String	是否上下架
//    probability	int	抽中概率
//    qujianMax	String	区间上限
//    awardNo	String	奖品代号

    public String  id;
    public String createTime;
    public String updateTime;
    /**
     * This is an int, unlike most fields here, so an absent value reads as 0 rather than null.
     */
    public int delFlag;
    public String awardName;
    public String awardDescribe;
    public String online;
    /**
     * probability is an int, while qujianMax, its interval bound, is a String. Comparing the two
     * needs qujianMax parsed first. An unset probability reads as 0.
     */
    public int probability;
    public String qujianMax;
    public String awardNo;
    /**
     * endTime and isUse are not in the field table above. They are plain Strings, and this class
     * enforces no format or value set on them.
     */
    public String endTime;
    public String isUse;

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

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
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

    public int getProbability() {
        return probability;
    }

    public void setProbability(int probability) {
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

    @Override
    public String toString() {
        // An unset String prints as 'null' inside quotes, and unset ints print as 0. A bean with
        // only awardName set to A prints AwardBean{id='null', createTime='null',
        // updateTime='null', delFlag=0, awardName='A', ... probability=0, ...}. Quotes inside a
        // value are not escaped.
        return "AwardBean{" +
                "id='" + id + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", delFlag=" + delFlag +
                ", awardName='" + awardName + '\'' +
                ", awardDescribe='" + awardDescribe + '\'' +
                ", online='" + online + '\'' +
                ", probability=" + probability +
                ", qujianMax='" + qujianMax + '\'' +
                ", awardNo='" + awardNo + '\'' +
                ", endTime='" + endTime + '\'' +
                ", isUse='" + isUse + '\'' +
                '}';
    }
}
