/*
 * Entry with nickname, head image and index text, plus playIndex and percent as ints, which read 0
 * when never set.
 */
package com.pelvevik.juxiangyuan.bean;

public class StudentListBean {
    private String nickName;
    private String headImg;
    private String indexString;
    private int playIndex;
    private int percent;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIndexString() {
        return indexString;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public int getPercent() {
        return percent;
    }
}
