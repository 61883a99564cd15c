/*
 * One zone entry with id, name, title, two images, a peopleNum count and an isJoin flag, all as
 * text. It implements Serializable, so it can be put into an Intent as an extra.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class ZoneBean implements Serializable {
    private String id;
    private String name;
    private String title;
    private String img;
    private String mingshiImg;
    private String peopleNum;
    private String isJoin;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getMingshiImg() {
        return mingshiImg;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public String getIsJoin() {
        return isJoin;
    }
}
