/*
 * Holds a createTime and two CommentEntity objects. createTime and commentEntity are public
 * fields, while commentPraiseEntity is private and reached only through its getter.
 */
package com.pelvevik.juxiangyuan.bean;

public class NewsBean {
    public String createTime;
    public CommentEntity commentEntity;
    private CommentEntity commentPraiseEntity;

    public CommentEntity getCommentEntity() {
        return commentEntity;
    }

    public CommentEntity getCommentPraiseEntity() {
        return commentPraiseEntity;
    }
}
