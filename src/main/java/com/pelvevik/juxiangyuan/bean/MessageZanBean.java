/*
 * Holds one entry linking a user, a momentsId and comment ids as eighteen public text fields with
 * no methods, and any field not filled stays null.
 */
package com.pelvevik.juxiangyuan.bean;

public class MessageZanBean {

    public String commentContext;
    public String commentId; //评论id
    public String commentObjectId; //回复评论id
    public String commentUserId;
    public String content; //评论
    public String createTime;
    public String delFlag;
    public String headImg;
    public String id;
    public String imgs;
    public String momentsId;
    public String nickName;
    public String parentCommentId; //暂时没用
    public String parentNickName;
    public String timeStr;
    public String updateTime;
    public String userId;
    public String video;
}
