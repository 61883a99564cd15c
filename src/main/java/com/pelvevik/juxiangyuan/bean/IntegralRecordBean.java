/*
 * Holds one entry of a user's points history: a before and after balance, the change amount and
 * year, month and day totals, all kept as text. It is Serializable and exposes each field both
 * publicly and through a getter and setter pair that only reads or writes that field.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

/**
 * 用户积分详细记录列表数据的实体bean
 */

public class IntegralRecordBean implements Serializable {
    public String id;
    public String createTime;
    public String updateTime;
    /**
     * The codes are strings, so a check must use a string comparison such as
     * "2".equals(incomeType), not an int comparison. A null value matches neither code.
     */
    public String incomeType;//积分收支标识  2：收入 1：支出
    public String score;//变动金额
    public String incomeBefore;//收支之前
    public String incomeAfter;//收支之后

    public String yearSum;//年积分总值
    public String monthSum;//月积分总额
    public String daySum;//天积分总额
    public String userId;//用户id
    /**
     * This is a string too, so a value outside the four listed codes, or null, matches none of
     * them.
     */
    public String turnoverType;//流水类型 0：系统赠送 1：充值赠送 2：消费抵扣（商家，平台） 3：已出售

    /**
     * The accessor pairs follow alphabetical order rather than field order, and each only returns
     * or stores its own field.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDaySum() {
        return daySum;
    }

    public void setDaySum(String daySum) {
        this.daySum = daySum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIncomeAfter() {
        return incomeAfter;
    }

    public void setIncomeAfter(String incomeAfter) {
        this.incomeAfter = incomeAfter;
    }

    public String getIncomeBefore() {
        return incomeBefore;
    }

    public void setIncomeBefore(String incomeBefore) {
        this.incomeBefore = incomeBefore;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String getMonthSum() {
        return monthSum;
    }

    public void setMonthSum(String monthSum) {
        this.monthSum = monthSum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTurnoverType() {
        return turnoverType;
    }

    public void setTurnoverType(String turnoverType) {
        this.turnoverType = turnoverType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getYearSum() {
        return yearSum;
    }

    public void setYearSum(String yearSum) {
        this.yearSum = yearSum;
    }
}
