/*
 * Wraps the private SharedPreferences file named D.PREFS_NAME in one instance per application
 * context, with typed get and put calls that always target that file.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户偏好存储，与 D 读写同一个存储文件
 */
public class UserInfoPrefs {

    private static UserInfoPrefs instance;
    private final Context appContext;
    private final SharedPreferences sp;

    private UserInfoPrefs(Context context) {
        appContext = context.getApplicationContext();
        sp = appContext.getSharedPreferences(D.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads asking at the same time get the same instance.
     */
    public static synchronized UserInfoPrefs getInstance(Context context) {
        // 应用重新创建（新的 Application）时换用新的存储对象
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new UserInfoPrefs(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        sp.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
