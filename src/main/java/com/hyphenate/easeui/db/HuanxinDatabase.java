/*
 * Declares the Room database at schema version 1 that holds the single user_info table of
 * UserInfoEntity rows and hands out its DAO.
 */
package com.hyphenate.easeui.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.hyphenate.easeui.db.dao.UserInfoDao;
import com.hyphenate.easeui.model.UserInfoEntity;

/**
 * 环信聊天本地库（用户信息表）；生成部分见 HuanxinDatabase_Impl。
 */
@Database(entities = {UserInfoEntity.class}, version = 1, exportSchema = false)
public abstract class HuanxinDatabase extends RoomDatabase {
    public abstract UserInfoDao userInfoDao();
}
