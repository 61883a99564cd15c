/*
 * Nickname and head image; it implements Serializable, so it can be put into an Intent or Bundle.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class SpreadInfoBean implements Serializable {
    private String nickName;
    private String headImg;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
