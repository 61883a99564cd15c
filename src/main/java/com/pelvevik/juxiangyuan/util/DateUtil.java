/*
 * Formats today's date, or a given date, as a year, a year and month, or a dashed day string,
 * using fixed patterns with the Chinese locale. A new formatter is built on every call.
 */
package com.pelvevik.juxiangyuan.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前日期的几种显示格式
 */
public class DateUtil {

    /**
     * 当前年份，如 "2024年"
     */
    public static String getCurrentDate() {
        // Delegates to getStringDate so that both year texts share one pattern.
        return getStringDate(new Date());
    }

    /**
     * 当前年月，如 "2024年03月"
     */
    public static String getCurrentDate2() {
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date());
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentDate3() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 选中日期的年份，如 "2024年"
     */
    public static String getStringDate(Date date) {
        return new SimpleDateFormat("yyyy年", Locale.CHINA).format(date);
    }
}
