/*
 * Keeps one process-wide wrapper around a private SharedPreferences file and offers boolean and
 * string reads and writes. Callers get it through getInstance, which rebuilds the wrapper when the
 * application context changes.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（SharedPreferences），应用内共用一个实例
 */
public class D {

    /**
     * 与 UserInfoPrefs 共用的存储文件
     */
    static final String PREFS_NAME = "user_info_prefs";

    /**
     * Shared by every caller; only the synchronized getInstance assigns it.
     */
    private static D instance;
    private final Context appContext;
    private final SharedPreferences sp;

    private D(Context context) {
        // Only the application context is kept, so an Activity passed in is not held by the static
        // instance.
        appContext = context.getApplicationContext();
        sp = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized D getInstance(Context context) {
        // 应用重新创建（新的 Application）时换用新的存储对象
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new D(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply commits in memory at once and writes to disk in the background, so later reads see
        // the value right away.
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
