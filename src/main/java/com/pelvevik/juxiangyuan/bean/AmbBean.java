/*
 * Serializable account summary holding income figures, balance, a withdrawal flag and team and
 * referral counts. Every value is kept as a String behind plain getters and setters, with no
 * parsing or checks.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class AmbBean implements Serializable {

    private String monthIncome;//本月收入

    private String allIncome;//累计收入

    /**
     * Because the flag is stored as text, a check must compare it against the String "1". The
     * setter accepts any value, null included.
     */
    private String isNotFalg;//是否可以提款 0 不可以 、1 可以

    private String des;//账户余额的说明

    private String myTeamCount;//我的团队人数

    private String inviteAngelCount;//推荐服务天使人数

    private String buyerCount;//买家总数（推荐）

    /**
     * Amounts are Strings, so any arithmetic needs parsing first. A null or non-numeric value
     * would fail at that parse, not when it is stored here.
     */
    private String accountBalances;//账户余额

    /**
     * This count has no note, and nothing in this class shows what it counts. Like the others, it
     * is a String.
     */
    private String twoCount;

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getAllIncome() {
        return allIncome;
    }

    public void setAllIncome(String allIncome) {
        this.allIncome = allIncome;
    }

    public String getIsNotFalg() {
        return isNotFalg;
    }

    public void setIsNotFalg(String isNotFalg) {
        this.isNotFalg = isNotFalg;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getMyTeamCount() {
        return myTeamCount;
    }

    public void setMyTeamCount(String myTeamCount) {
        this.myTeamCount = myTeamCount;
    }

    public String getInviteAngelCount() {
        return inviteAngelCount;
    }

    public void setInviteAngelCount(String inviteAngelCount) {
        this.inviteAngelCount = inviteAngelCount;
    }

    public String getBuyerCount() {
        return buyerCount;
    }

    public void setBuyerCount(String buyerCount) {
        this.buyerCount = buyerCount;
    }

    public String getAccountBalances() {
        return accountBalances;
    }

    public void setAccountBalances(String accountBalances) {
        this.accountBalances = accountBalances;
    }

    public String getTwoCount() {
        return twoCount;
    }

    public void setTwoCount(String twoCount) {
        this.twoCount = twoCount;
    }
}
