/*
 * Plain Room entity for one user_info row, keyed by userId, with a nullable avatar, chatroom id
 * and nickname; Room reads and writes it through the getters and setters.
 */
package com.hyphenate.easeui.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 直播间聊天用户信息（头像、昵称），按 userId 存于 user_info 表；字段名与接口 JSON 的键一致。
 */
@Entity(tableName = "user_info")
public class UserInfoEntity {
    /**
     * This is the primary key, so saving another entity with the same userId replaces the stored
     * row under the DAO's REPLACE inserts. It must be set before insert, because the column is NOT
     * NULL.
     */
    @PrimaryKey
    @NonNull
    private String userId;
    private String headImg;
    private String chatroomsId;
    private String nickName;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getChatroomsId() {
        return chatroomsId;
    }

    public void setChatroomsId(String chatroomsId) {
        this.chatroomsId = chatroomsId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
