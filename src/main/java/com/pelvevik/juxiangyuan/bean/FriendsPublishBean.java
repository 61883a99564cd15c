/*
 * Collects a title, content, address and a list of picked LocalMedia items. The fields are public
 * and also have setters, so direct writes and setter calls change the same state.
 */
package com.pelvevik.juxiangyuan.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class FriendsPublishBean {
    public String title;
    public String content;
    public String address;
    public List<LocalMedia> listUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setListUrl(List<LocalMedia> listUrl) {
        this.listUrl = listUrl;
    }
}
