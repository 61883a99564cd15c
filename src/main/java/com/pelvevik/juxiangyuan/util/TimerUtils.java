/*
 * Formats a number of seconds as a clock-style time for video length or progress.
 */
package com.pelvevik.juxiangyuan.util;

import java.util.Locale;

/**
 * 视频时长/播放进度（秒）的显示
 */
public class TimerUtils {

    /**
     * 秒转为 mm:ss，一小时以上为 HH:mm:ss
     */
    public static String getTime(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        // 3725 s gives h 1, m 2, s 5 and "01:02:05"; 125 s has no hours and gives "02:05".
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
