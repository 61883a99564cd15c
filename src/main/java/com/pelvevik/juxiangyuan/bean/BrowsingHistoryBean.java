/*
 * Serializable group of HistoryDetailBean entries in historys, stored together with three
 * date-related String fields: monthAndDay, viewdate and year. All are public and also reached
 * through getters and setters.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

public class BrowsingHistoryBean implements Serializable {

    public String monthAndDay;
    public String viewdate;
    public String year;
    /**
     * Null until set. getHistorys returns this same list rather than a copy, so changes made
     * through it alter the bean.
     */
    public List<HistoryDetailBean> historys;

    public List<HistoryDetailBean> getHistorys() {
        return historys;
    }

    public void setHistorys(List<HistoryDetailBean> historys) {
        this.historys = historys;
    }

    public String getMonthAndDay() {
        return monthAndDay;
    }

    public void setMonthAndDay(String monthAndDay) {
        this.monthAndDay = monthAndDay;
    }

    public String getViewdate() {
        return viewdate;
    }

    public void setViewdate(String viewdate) {
        this.viewdate = viewdate;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }








}
