/*
 * One search result with id, title, content, author, creation time, play count, a single image, an
 * image list, a jump URL and an isFan text flag.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class SearchBean {
    private String id;
    private String materTitle;
    private String content;
    private String author;
    private String createTime;
    private String showPlayCount;
    /**
     * img and imgs are separate: one holds a single image, the other a list, and either may be
     * null.
     */
    private String img;
    private List<String> imgs;
    private String jumpUrl;
    private String isFan;

    public String getId() {
        return id;
    }

    public String getMaterTitle() {
        return materTitle;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getShowPlayCount() {
        return showPlayCount;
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

    public String getIsFan() {
        return isFan;
    }
}
