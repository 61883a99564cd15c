// Replacement for CalendarView 3.x (huanghaibin, not served): one day of the calendar, with an
// optional scheme mark (text and color).
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * equals is Object identity in this stub, unlike the library's Calendar, which matches year, month
 * and day; compare toString() instead, as CalendarView here does.
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1-based month. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** The date as yyyyMMdd, e.g. "20240305"; scheme maps are keyed by it. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
