/*
 * Serializable commenter record with id, nickname and avatar strings, all read-only.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class CommentorBean implements Serializable {
    private String id;
    private String nickName;
    private String headImg;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
