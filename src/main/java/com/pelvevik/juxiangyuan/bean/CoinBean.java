/*
 * Plain record with before and after amounts as Strings and two int type codes that default to 0.
 * It does not implement Serializable.
 */
package com.pelvevik.juxiangyuan.bean;

public class CoinBean {

    public String id;
    public String createTime;
    public String updateTime;
    public String orderId;
    public String orderName;
    public int turnoverType;
    public String userId;
    public String coin;
    public String incomeBefore;
    public String incomeAfter;
    public int incomeType;
}
