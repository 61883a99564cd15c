/*
 * Reads the pixel height of the default display through the Activity's window manager, filling a
 * new DisplayMetrics on each call.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class DisplayUtils {

    public static int getScreenHeightPixels(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
