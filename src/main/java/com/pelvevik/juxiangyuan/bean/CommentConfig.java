/*
 * Holds where a comment or reply is being made: the circle and comment positions, the user being
 * replied to, and whether it is a public comment or a reply; toString renders these as one line of
 * text.
 */
package com.pelvevik.juxiangyuan.bean;

public class CommentConfig {
    public enum Type{
        PUBLIC("public"), REPLY("reply");

        private String value;

        Type(String value) {
            this.value = value;
        }
    }

    public int circlePosition;          // 圈子位置
    public int commentPosition;         // 评论位置
    public User replyUser;              // 评论或回复的用户
    public Type commentType;

    @Override
    public String toString() {
        // Defaults to an empty string so a missing reply user prints as blank rather than as null.
        String replyUserStr = "";
        if(replyUser != null)
            replyUserStr = replyUser.toString();

        return "circlePosition = "+circlePosition
                + "; commentPosition = "+commentPosition
                + "; commentType ＝ "+commentType
                + "; replyUser = "+replyUserStr;
    }
}
