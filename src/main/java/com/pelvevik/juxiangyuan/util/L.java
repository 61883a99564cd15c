/*
 * Forwards warnings to Android's Log, turning a null message into the text "null".
 */
package com.pelvevik.juxiangyuan.util;

import android.util.Log;

/**
 * 日志
 */
public class L {

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
