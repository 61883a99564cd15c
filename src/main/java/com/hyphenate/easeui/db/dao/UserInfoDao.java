/*
 * Room DAO for user_info. It offers bulk upserts, updates and a full wipe, plus lookups by userId
 * alone or by userId together with chatroomsId.
 */
package com.hyphenate.easeui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.hyphenate.easeui.model.UserInfoEntity;

import java.util.List;

/**
 * 聊天用户信息表 user_info 的读写；实现类 UserInfoDao_Impl 为 Room 生成的代码。
 */
@Dao
public interface UserInfoDao {
    /**
     * REPLACE deletes and rewrites any row with the same userId, so each user keeps one row
     * whatever chatroom it was last saved with. The returned list holds the row ids in argument
     * order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(UserInfoEntity... uies);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<UserInfoEntity> users);

    @Update
    void update(UserInfoEntity... uies);

    @Query("delete from user_info")
    void deleteUserInfo();

    @Query("select * from user_info")
    List<UserInfoEntity> loadAll();

    /**
     * userId is the primary key, so at most one row matches. The query returns null if that row's
     * chatroomsId differs or is NULL, since = never matches NULL.
     */
    @Query("select * from user_info where userId=:userId and chatroomsId=:chatroomsId")
    UserInfoEntity queryUser(String userId, String chatroomsId);

    @Query("select * from user_info where userId=:userId")
    UserInfoEntity queryUser(String userId);
}
