/*
 * Carries one discussion post as strings: its id, the author's userId, nickName and headImg,
 * title, content, imgs, video, goodNum, isPrise, commentNum and timeStr. Only goodNum and isPrise
 * have setters, so they are the only fields code can change after the object is filled.
 */
package com.pelvevik.juxiangyuan.bean;

public class DiscussionBean {
    private String id;
    private String userId;
    private String nickName;
    private String headImg;
    private String title;
    private String content;
    private String imgs;
    private String video;
    private String goodNum;
    private String isPrise;
    private String commentNum;
    private String timeStr;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgs() {
        return imgs;
    }

    public String getVideo() {
        return video;
    }

    public String getGoodNum() {
        return goodNum;
    }

    /**
     * Stores the value exactly as given. It is never parsed or range-checked, so any string, null
     * included, is kept.
     */
    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getIsPrise() {
        return isPrise;
    }

    public void setIsPrise(String isPrise) {
        this.isPrise = isPrise;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
