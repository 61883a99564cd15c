/*
 * Serializable comment record. commentor holds a CommentorBean, commentAppends a list of
 * CommentSecondBean entries, and parentAppend with parentAppendId refers to one such entry. The
 * like count lives in the int likeCounts and is changed in place by addLikeCount and delLikeCount.
 * praiseCount is a separate String that these methods never touch. hasLike is the only private
 * field, so it is reached only through isHasLike and setHasLike.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    public String checkState;
    public String commentAppendId;
    /**
     * Null until set. getCommentAppends returns this list itself, so additions made through it
     * change the bean.
     */
    public List<CommentSecondBean> commentAppends;
    public String commentContext;
    public String commentCount;
    public String commentObjectId;
    public String commentType;
    public String commentUserId;
    public CommentorBean commentor;
    public String createTime;
    public String id;
    public String indexShow;
    public String name;
    /**
     * parentCommentId, commentAppendId and parentAppendId are independent Strings. Nothing here
     * checks that they agree with each other or with parentAppend.
     */
    public String parentCommentId;
    /**
     * This String counter is separate from likeCounts, and updating one leaves the other
     * unchanged.
     */
    public String praiseCount;
    public String praiseUser;
    public String title;
    public String updateTime;
    /**
     * Public, and also reached through getLikeCount and setLikeCount, whose names drop the
     * trailing s.
     */
    public int likeCounts;
    /**
     * Defaults to false. Nothing here changes it together with likeCounts, so callers that toggle
     * a like must keep both in step themselves.
     */
    private boolean hasLike;
    public String parentAppendId;
    public CommentSecondBean parentAppend;//第二列表类

    /**
     * Adds one with no upper bound. Starting from 4, a like gives 5 and a following delLikeCount
     * returns it to 4.
     */
    public void addLikeCount() {
        likeCounts++;
    }

    /**
     * Nothing stops the count going below zero: calling this at 0 gives -1.
     */
    public void delLikeCount() {
        likeCounts--;
    }

    public int getLikeCount() {
        return likeCounts;
    }

    /**
     * Overwrites any count built up by addLikeCount and delLikeCount.
     */
    public void setLikeCount(int likeCount) {
        this.likeCounts = likeCount;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    /**
     * Returns the stored reference as is, which is null when it was never set.
     */
    public CommentSecondBean getParentAppend() {
        return parentAppend;
    }

    public void setParentAppend(CommentSecondBean parentAppend) {
        this.parentAppend = parentAppend;
    }

    public List<CommentSecondBean> getCommentAppends() {
        return commentAppends;
    }

    public void setCommentAppends(List<CommentSecondBean> commentAppends) {
        this.commentAppends = commentAppends;
    }

    public String getCommentAppendId() {
        return commentAppendId;
    }

    public void setCommentAppendId(String commentAppendId) {
        this.commentAppendId = commentAppendId;
    }

    public String getParentAppendId() {
        return parentAppendId;
    }

    public void setParentAppendId(String parentAppendId) {
        this.parentAppendId = parentAppendId;
    }


    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCommentContext() {
        return commentContext;
    }

    public void setCommentContext(String commentContext) {
        this.commentContext = commentContext;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCommentObjectId() {
        return commentObjectId;
    }

    public void setCommentObjectId(String commentObjectId) {
        this.commentObjectId = commentObjectId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public CommentorBean getCommentor() {
        return commentor;
    }

    public void setCommentor(CommentorBean commentor) {
        this.commentor = commentor;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndexShow() {
        return indexShow;
    }

    public void setIndexShow(String indexShow) {
        this.indexShow = indexShow;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPraiseUser() {
        return praiseUser;
    }

    public void setPraiseUser(String praiseUser) {
        this.praiseUser = praiseUser;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


}
