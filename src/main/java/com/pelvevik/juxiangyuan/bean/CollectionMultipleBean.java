/*
 * Adapter item for a mixed list. It implements MultiItemEntity so that getItemType tells the
 * multi-type adapter which layout to use, and it also carries a span size. The TEXT and IMG
 * constants are the item types, and IMG_SPAN_SIZE and TEXT_SPAN_SIZE the spans. The data fields
 * mirror CollectionBean without clazzSquare. Both constructors fill only the media fields, id,
 * online and jumpUrl, so the course, teacher and other fields start null until their setters are
 * called.
 */
package com.pelvevik.juxiangyuan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CollectionMultipleBean implements MultiItemEntity {

    /**
     * These are the values a caller passes as itemType. Nothing ties a type to its span constant,
     * so a TEXT item built with IMG_SPAN_SIZE is accepted.
     */
    public static final int TEXT = 1;
    public static final int IMG = 2;

    /**
     * TEXT_SPAN_SIZE is 3 and IMG_SPAN_SIZE is 1. When both are used as spans in one grid, a text
     * item takes the width of three image items.
     */
    public static final int IMG_SPAN_SIZE = 1;
    public static final int TEXT_SPAN_SIZE = 3;

    /**
     * itemType has no setter, so it is fixed at construction. spanSize can still be changed later
     * through setSpanSize.
     */
    private int itemType;
    private int spanSize;

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * These fields are public and also have getters and setters, so both paths read and write the
     * same value.
     */
    public String id;
    public String createTime;
    public String updateTime;
    public String userid;
    public String collecType;
    public String title;
    /**
     * The constructors store the passed list itself, so later edits to the caller's list show up
     * here too.
     */
    public List<String> imgs;
    public String collectObjectId;
    public String clazzShowPlay;
    public String clazzImg;
    public String clazzTitle;
    public String clazzSubTitle;
    public String medMaterTitle;
    public String medSecTitle;
    public String medShowPlay;
    public String medImg;
    public String isFree;
    public String teacherName;
    public String teacherLabel;
    public String isHot;
    public String online;
    public String jumpUrl;
    public String secondType;//二级标签


    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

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


    /**
     * The eleven-argument form leaves medImg null. Most parameters are Strings, so argument order
     * matters: swapping id and collectObjectId, for example, still compiles and silently stores
     * them the wrong way round.
     */
    public CollectionMultipleBean(int itemType, int spanSize, String medMaterTitle, String medSecTitle,String createTime,String medShowPlay,List<String> imgs,String collectObjectId,String id,String online,String jumpUrl) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.medMaterTitle = medMaterTitle;
        this.medSecTitle = medSecTitle;
        this.createTime = createTime;
        this.medShowPlay = medShowPlay;
        this.imgs = imgs;
        this.collectObjectId = collectObjectId;
        this.id = id;
        this.online = online;
        this.jumpUrl = jumpUrl;
    }


    /**
     * The twelve-argument form matches the other one but inserts medImg between collectObjectId
     * and id. id therefore sits one position later here, and a call with eleven arguments after
     * the two ints picks the other overload.
     */
    public CollectionMultipleBean(int itemType, int spanSize, String medMaterTitle, String medSecTitle, String createTime, String medShowPlay, List<String> imgs, String collectObjectId, String medImg,String id,String online,String jumpUrl) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.medMaterTitle = medMaterTitle;
        this.medSecTitle = medSecTitle;
        this.createTime = createTime;
        this.medShowPlay = medShowPlay;
        this.imgs = imgs;
        this.collectObjectId = collectObjectId;
        this.medImg = medImg;
        this.id = id;
        this.online = online;
        this.jumpUrl = jumpUrl;
    }


    /**
     * Returns the value given at construction. MultiItemEntity adapters read it for each position
     * to choose the view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


}
