/*
 * Converts full date-time strings, millisecond stamps and durations into display text. The parsing
 * methods pass ParseException to the caller when the text does not start with the expected
 * pattern.
 */
package com.pelvevik.juxiangyuan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换
 */
public class TimeUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为毫秒时间戳字符串
     */
    public static String dateToStamp(String time) throws ParseException {
        // A fresh SimpleDateFormat per call means no formatter instance is shared between threads.
        Date date = new SimpleDateFormat(FULL, Locale.CHINA).parse(time);
        // The pattern has no time zone, so the stamp depends on the device's default zone.
        return String.valueOf(date.getTime());
    }

    /**
     * 播放进度（毫秒）转为 mm:ss
     */
    public static String formatMusicTime(int millis) {
        // 125500 ms gives 125 s and "02:05"; an hour or more shows minutes above 59, so 3700000 ms
        // gives "61:40".
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 时长（秒）转为 mm:ss，不足一秒的部分舍去
     */
    public static String timeParse(Double duration) {
        // intValue truncates, so 59.9 gives "00:59"; a null duration throws NullPointerException
        // on unboxing.
        int seconds = duration.intValue();
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 只取日期 yyyy-MM-dd
     */
    public static String strToYMD(String time) throws ParseException {
        Date date = new SimpleDateFormat(FULL, Locale.CHINA).parse(time);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 只取时分 HH:mm
     */
    public static String strToHM(String time) throws ParseException {
        Date date = new SimpleDateFormat(FULL, Locale.CHINA).parse(time);
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /**
     * 两个 yyyy-MM-dd 日期相差的天数（start 减 end）
     */
    public static String getDistanceTime(String start, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Both dates parse to midnight in the default zone and integer division drops partial
        // days, so a start one day before end gives "-1", and a 23-hour day across a
        // daylight-saving change counts as 0.
        long diff = format.parse(start).getTime() - format.parse(end).getTime();
        return String.valueOf(diff / (24L * 60 * 60 * 1000));
    }

    /**
     * 秒级时间戳转为 yyyy-MM-dd
     */
    public static String timestampToString(Integer seconds) {
        // Seconds are widened to long before multiplying so large stamps do not overflow int.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000L));
    }
}
