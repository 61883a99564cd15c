/*
 * Sends debug and error messages to the Android log under one shared tag.
 */
package com.pelvevik.juxiangyuan.banner.util;

import android.util.Log;

/**
 * Log shortcuts under the tag "banner".
 */
public class LogUtils {
    private static final String TAG = "banner";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
