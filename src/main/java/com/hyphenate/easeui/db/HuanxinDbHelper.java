/*
 * Process-wide singleton that keeps the application context and opens the Room database named by
 * DB_NAME only when a DAO is first requested. A helper made without a context is replaced by the
 * next getInstance call that brings one, so an early null context does not last.
 */
package com.hyphenate.easeui.db;

import android.content.Context;

import androidx.room.Room;

import com.hyphenate.easeui.db.dao.UserInfoDao;

/**
 * 环信本地数据库的入口：首次取 Dao 时打开库；拿不到 Context（如 Fragment 已脱离）时 Dao 为 null。
 */
public class HuanxinDbHelper {
    private static final String DB_NAME = "huanxin_user_info.db";
    private static HuanxinDbHelper instance;

    private final Context mContext;
    private HuanxinDatabase mDatabase;

    private HuanxinDbHelper(Context context) {
        // Holding the application context instead of the caller's keeps the singleton from holding
        // on to an Activity.
        mContext = context == null ? null : context.getApplicationContext();
    }

    public static synchronized HuanxinDbHelper getInstance(Context context) {
        if (instance == null || (instance.mContext == null && context != null)) {
            instance = new HuanxinDbHelper(context);
        }
        return instance;
    }

    public synchronized UserInfoDao getUserInfoDao() {
        if (mDatabase == null && mContext != null) {
            mDatabase = Room.databaseBuilder(mContext, HuanxinDatabase.class, DB_NAME).build();
        }
        return mDatabase == null ? null : mDatabase.userInfoDao();
    }
}
