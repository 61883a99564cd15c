/*
 * Turns a count of seconds into Chinese display text, either as a countdown split into days,
 * hours, minutes and seconds or as a relative "time ago" label. Every method is static and has no
 * state; two supplies the zero padding for the padded formats.
 */
package com.pelvevik.juxiangyuan.util;

/**
 * 倒计时（剩余秒数）和发布时间（距今秒数）的显示格式
 */
public class CountBackTimer {

    /**
     * 如 "1天02时03分04秒"
     */
    public static String formatLongToTimeStr(long seconds) {
        // Each unit is taken modulo the next larger one, so 90061 seconds gives 1天01时01分01秒. Days
        // are never padded and can run past two digits.
        return seconds / 86400 + "天" + two(seconds % 86400 / 3600) + "时" + two(seconds % 3600 / 60) + "分"
                + two(seconds % 60) + "秒";
    }

    /**
     * 天、时、分，逗号分隔，如 "1,02,03"
     */
    public static String formatLongToTimeStr2(long seconds) {
        return seconds / 86400 + "," + two(seconds % 86400 / 3600) + "," + two(seconds % 3600 / 60);
    }

    /**
     * 如 "1天2小时3分4秒"，不足一天时省略天
     */
    public static String formatLongToTimeStr3(long seconds) {
        long day = seconds / 86400;
        // Units other than days are not padded here: 3661 gives 1小时1分1秒.
        return (day > 0 ? day + "天" : "") + seconds % 86400 / 3600 + "小时" + seconds % 3600 / 60 + "分"
                + seconds % 60 + "秒";
    }

    /**
     * 如 "29分59秒"，一小时以上为 "1小时29分59秒"
     */
    public static String formatLongToTimeStr4(long seconds) {
        long hour = seconds / 3600;
        return (hour > 0 ? hour + "小时" : "") + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }

    /**
     * 距今秒数显示为 刚刚 / x分钟前 / x小时前 / x天前
     */
    public static String formatLongToTimeStrXingyou(long seconds) {
        // Thresholds are half-open and each label rounds down, so 119 seconds shows 1分钟前 and 86399
        // shows 23小时前.
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        }
        return seconds / 86400 + "天前";
    }

    /**
     * Adds a leading zero to single-digit values: 5 becomes 05, while 12 stays 12.
     */
    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
