/*
 * Carries one comment record, with its text, moderation state, praise figures, author and the item
 * commented on. It can nest other comments through parentAppend and commentEntity, so a reply can
 * be read with the comment it answers. Every field is public and also has a getter and setter, so
 * both routes read and write the same value. Counts, flags and times are all kept as strings, so
 * callers parse them before doing arithmetic or comparison.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

/**
 * Serialization walks every non-null reference, so the CommentorBean, SystemBean, MedicinesBean
 * and SpreadInfoBean objects held here must themselves be serializable, or writing fails with
 * NotSerializableException.
 */
public class CommentEntity  implements Serializable {
    /**
     * 主键ID
     */
    public String id;              //id
    /**
     * Creation and update times are plain strings, so any ordering by them depends on the format
     * the data arrives in.
     */
    public String createTime;
    public String updateTime;
    /**
     * Stored as text; nothing in this class turns it into a boolean, so callers compare the string
     * themselves.
     */
    public String delFlag;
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
    /**
     * 首评父级对象
     */
    public CommentEntity parentAppend;
    /**
     * 首评父级评论ID
     */
    public String parentCommentId;

    /**
     * 首页显示:是
     */
    public String indexShow;
    /**
     * 点赞数.
     */
    public String praiseCount;
    /**
     * 是否点赞:0-否，1-是
     */
    public String praiseUser;

    /**
     * 课程名
     */
    public String name;

    /**
     * 自用
     */
    public SystemBean videoEntity;
    /**
     * Like videoEntity, this holds a related object rather than an id, and it stays null until it
     * is set.
     */
    public MedicinesBean medicineArticleEntity;


    /**
     * 签术推送内容
     */
    public String praisePushStr;

    /**
     * A second nested comment of the same type, separate from parentAppend; a chain of such links
     * is serialized recursively, and a link back to an object already written is stored as a
     * back-reference rather than followed again.
     */
    public CommentEntity commentEntity;

    /**
     * Author details of a different type from commentor; the two are set independently and nothing
     * here keeps them in agreement.
     */
    public SpreadInfoBean userEntity;

    public CommentEntity getCommentEntity() {
        return commentEntity;
    }

    public void setCommentEntity(CommentEntity commentEntity) {
        this.commentEntity = commentEntity;
    }

    public SpreadInfoBean getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(SpreadInfoBean userEntity) {
        this.userEntity = userEntity;
    }

    public String getPraisePushStr() {
        return praisePushStr;
    }

    public void setPraisePushStr(String praisePushStr) {
        this.praisePushStr = praisePushStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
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

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getParentAppendId() {
        return parentAppendId;
    }

    public void setParentAppendId(String parentAppendId) {
        this.parentAppendId = parentAppendId;
    }

    public String getCommentAppendId() {
        return commentAppendId;
    }

    public void setCommentAppendId(String commentAppendId) {
        this.commentAppendId = commentAppendId;
    }

    public String getIndexShow() {
        return indexShow;
    }

    public void setIndexShow(String indexShow) {
        this.indexShow = indexShow;
    }

    /**
     * Returns the praise count as text; turning it into a number needs parsing, and an empty or
     * non-numeric value makes Integer.parseInt throw.
     */
    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Returns the nested parent object itself, not a copy, so changes made through it affect the
     * record held here.
     */
    public CommentEntity getParentAppend() {
        return parentAppend;
    }

    public void setParentAppend(CommentEntity parentAppend) {
        this.parentAppend = parentAppend;
    }

    public CommentorBean getCommentor() {
        return commentor;
    }

    public void setCommentor(CommentorBean commentor) {
        this.commentor = commentor;
    }

    public String getPraiseUser() {
        return praiseUser;
    }

    public void setPraiseUser(String praiseUser) {
        this.praiseUser = praiseUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * title is declared at the end of the class; Java lets a field be used before its declaration,
     * so this accessor works like the others.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SystemBean getVideoEntity() {
        return videoEntity;
    }

    public void setVideoEntity(SystemBean videoEntity) {
        this.videoEntity = videoEntity;
    }

    public MedicinesBean getMedicineArticleEntity() {
        return medicineArticleEntity;
    }

    public void setMedicineArticleEntity(MedicinesBean medicineArticleEntity) {
        this.medicineArticleEntity = medicineArticleEntity;
    }

    /**
     * 课程标题
     */
    public String title;
}
