/*
 * Carries a comment as shown in a list, with its text, author, moderation state and praise data,
 * plus the first-level parent comment (parentAppend) and the follow-up comments (commentAppends),
 * both held as CommentBean. Besides the praiseCount string it keeps its own integer likeCounts and
 * a hasLike flag, which addLikeCount, delLikeCount and setHasLike change locally. Nothing ties
 * these to praiseCount or praiseUser, so code that toggles a like has to update whichever of them
 * it displays.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization covers the whole object graph, so the CommentBean and CommentorBean objects
 * reachable from here must also be serializable for writing to succeed.
 */
public class CommentSecondBean implements Serializable {
public String id;
public String createTime;
public String updateTime;
public String indexShow;
public String praiseCount;
public CommentBean parentAppend;
/**
 * 审核状态：icon
 */
public String checkState;
/**
 * 评论内容
 */
public String commentContext;
/**
 * 评论楼层数
 */
public String commentCount;
/**
 * 评论对象(家教基础课：base,家教健康课：health,名医坊：name)
 */
public String commentObjectId;
/**
 * 对象类型：1视频课评论，2音频课评论，3文章评论，4医者说评论，5家传药方评论，6经方集评论，7故事集评论
 */
public String commentType;
/**
 * 评论者用户ID
 */
public String commentUserId;
/**
 * 评论者
 */
public CommentorBean commentor;
/**
 * 追评对象ID
 */
public String commentAppendId;
/**
 * 首评父级对象ID
 */
public String parentAppendId;
public String praiseUser;

/**
 * 首评父级评论ID
 */
public String parentCommentId;

    /**
     * The getter and setter are named likeCount but read and write the public field likeCounts;
     * either route changes the same value.
     */
    public int getLikeCount() {
        return likeCounts;
    }

    public int likeCounts;
    public void setLikeCount(int likeCount) {
        likeCounts = likeCount;
    }
    /**
     * Private, unlike the other fields, so it changes only through setHasLike; it starts false.
     */
    private boolean hasLike;

    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public CommentBean getParentAppend() {
    return parentAppend;
}

public void setParentAppend(CommentBean parentAppend) {
    this.parentAppend = parentAppend;
}

/**
 * Returns the stored list itself, so adding or removing replies through it changes this bean; it
 * is null until set.
 */
public List<CommentBean> getCommentAppends() {
    return commentAppends;
}

public void setCommentAppends(List<CommentBean> commentAppends) {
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

public List<CommentBean> commentAppends;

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

    /**
     * praiseUser is the text flag from the comment data and is independent of the boolean hasLike.
     */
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

    /**
     * Adds one to likeCounts; hasLike is not touched here, so it must be set separately.
     */
    public void addLikeCount() {
        likeCounts++;
    }

    /**
     * Subtracts one with no lower bound, so calling it at 0 leaves -1.
     */
    public void delLikeCount() {
        likeCounts--;
    }

    /**
     * 课程名称
     */
public String name;
/**
 * 课程标题
 */
public String title;
}
