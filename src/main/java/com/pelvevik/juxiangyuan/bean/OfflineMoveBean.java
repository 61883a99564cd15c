/*
 * Holds a nickname and head image text for one entry, read only through getters.
 */
package com.pelvevik.juxiangyuan.bean;

public class OfflineMoveBean {
    private String nickName;
    private String headImg;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
