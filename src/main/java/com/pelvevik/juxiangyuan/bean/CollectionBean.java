/*
 * Serializable record of one collected item that mixes several kinds of fields in one class. There
 * are course fields prefixed clazz, media fields prefixed med, teacher fields, and shared ones
 * such as id, title, online and jumpUrl. Every field is public and also has a getter and setter
 * that read and write it directly, with no checks or conversion. Nothing here requires any field
 * to be set, so each may be null.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionBean implements Serializable {

    public String clazzImg;
    public String clazzShowPlay;
    public String clazzSubTitle;
    public String clazzTitle;
    /**
     * A String type code that this class neither checks nor maps to anything.
     */
    public String collecType;
    /**
     * Stored separately from id. The two are set independently, and nothing here keeps them
     * related.
     */
    public String collectObjectId;
    public String createTime;
    public String id;
    /**
     * isFree and isHot are flags kept as text, so callers compare Strings and must allow for null.
     */
    public String isFree;
    public String isHot;
    public String medImg;
    public String medMaterTitle;
    public String medSecTitle;
    public String medShowPlay;
    public String online;
    public String jumpUrl;
    public String secondType;//二级标签
    public String teacherLabel;//老师标签
    public String teacherName;
    public String title;
    public String updateTime;
    /**
     * The accessors follow this lower-case spelling as getUserid and setUserid, and
     * CollectionMultipleBean uses the same spelling.
     */
    public String userid;
    public String clazzSquare;
    /**
     * getImgs returns this same list rather than a copy, so callers that modify it change the
     * bean.
     */
    public List<String> imgs;


    /**
     * clazzSquare has no matching field in CollectionMultipleBean, which otherwise carries the
     * same data fields.
     */
    public String getClazzSquare() {
        return clazzSquare;
    }

    public void setClazzSquare(String clazzSquare) {
        this.clazzSquare = clazzSquare;
    }

    /**
     * Returned exactly as stored, with no check on its format.
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * Kept as text like the other flags. null means it was never set.
     */
    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getClazzImg() {
        return clazzImg;
    }

    public void setClazzImg(String clazzImg) {
        this.clazzImg = clazzImg;
    }

    public String getClazzShowPlay() {
        return clazzShowPlay;
    }

    public void setClazzShowPlay(String clazzShowPlay) {
        this.clazzShowPlay = clazzShowPlay;
    }

    public String getClazzSubTitle() {
        return clazzSubTitle;
    }

    public void setClazzSubTitle(String clazzSubTitle) {
        this.clazzSubTitle = clazzSubTitle;
    }

    public String getClazzTitle() {
        return clazzTitle;
    }

    public void setClazzTitle(String clazzTitle) {
        this.clazzTitle = clazzTitle;
    }

    public String getCollecType() {
        return collecType;
    }

    public void setCollecType(String collecType) {
        this.collecType = collecType;
    }

    public String getCollectObjectId() {
        return collectObjectId;
    }

    public void setCollectObjectId(String collectObjectId) {
        this.collectObjectId = collectObjectId;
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

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getMedImg() {
        return medImg;
    }

    public void setMedImg(String medImg) {
        this.medImg = medImg;
    }

    public String getMedMaterTitle() {
        return medMaterTitle;
    }

    public void setMedMaterTitle(String medMaterTitle) {
        this.medMaterTitle = medMaterTitle;
    }

    public String getMedSecTitle() {
        return medSecTitle;
    }

    public void setMedSecTitle(String medSecTitle) {
        this.medSecTitle = medSecTitle;
    }

    public String getMedShowPlay() {
        return medShowPlay;
    }

    public void setMedShowPlay(String medShowPlay) {
        this.medShowPlay = medShowPlay;
    }

    public String getSecondType() {
        return secondType;
    }

    public void setSecondType(String secondType) {
        this.secondType = secondType;
    }

    public String getTeacherLabel() {
        return teacherLabel;
    }

    public void setTeacherLabel(String teacherLabel) {
        this.teacherLabel = teacherLabel;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
