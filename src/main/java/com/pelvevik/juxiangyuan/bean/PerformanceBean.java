/*
 * Holds an order count, an order total, the highest income and the summed income for a day, month
 * and year, all as strings.
 */
package com.pelvevik.juxiangyuan.bean;

/**
 * 录入订单
 */
public class PerformanceBean {

    public String orderNumCount;
    public String orderPriceSum;
    public String incomeMax;
    public String incomeSum;
    public String day;
    public String month;
    public String year;
}
