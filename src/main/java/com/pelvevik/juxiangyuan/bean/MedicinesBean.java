/*
 * A Serializable full record of one item: id, materTitle, secTitle, content, img, an imgs list,
 * jumpUrl, showPlayCount, online, onnew, createTime and updateTime. Unlike MedicineBean, it has no
 * item type or span and only getters, so it is read-only once filled.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

public class MedicinesBean implements Serializable {
    private String id;
    private String materTitle;
    private String secTitle;
    private String content;
    private String img;
    /**
     * May be null. When the object is serialized, the list elements must be serializable too,
     * which String is.
     */
    private List<String> imgs;
    private String jumpUrl;
    private String showPlayCount;
    private String online;
    private String onnew;
    private String createTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public String getMaterTitle() {
        return materTitle;
    }

    public String getSecTitle() {
        return secTitle;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getShowPlayCount() {
        return showPlayCount;
    }

    public String getOnline() {
        return online;
    }

    public String getOnnew() {
        return onnew;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
