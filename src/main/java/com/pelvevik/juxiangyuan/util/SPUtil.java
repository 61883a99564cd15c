/*
 * Reads and writes strings in a private preferences file separate from D's. The application
 * context is fetched on every call.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvevik.juxiangyuan.app.YiApplication;

/**
 * 直播状态（当前/上一个直播的 id、房间、类型）的存储
 */
public class SPUtil {

    private static final String FILE_NAME = "sp_data";

    private static SharedPreferences sp() {
        return YiApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * Returns the stored string typed as Object, so callers must cast it. The default comes back
     * when the key is absent.
     */
    public static Object get(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }
}
