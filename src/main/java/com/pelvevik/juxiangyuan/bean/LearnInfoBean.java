/*
 * Holds one learning item with its text, image, audio and praise details, and implements
 * Serializable for Java serialization. The fields are private and reached only through getter and
 * setter pairs, each of which just returns or stores its field with no checks or copying. toString
 * builds a one-line dump of the fields.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页学习 fragment 的实体bean
 */

public class LearnInfoBean implements Serializable{

    private String createTime;
    private String timestr; //发布时间  时间的中文英文类型比如30分钟前 1天前
    private String des; //描述
    private String hbimg;
    private String id;
    private String img; //图片url
    private String isPraise;
    /**
     * This is an int rather than text, so a new instance has online 0, which this field's comment
     * reads as 下架, until a setter or other code stores 1.
     */
    private int online; //是否上架  1 上架 0 下架
    private String praiseNum; //喜欢数量
    private String shichang; //时长
    private String sortOrder;
    private String title; //标题
    private String updateTime;
    private String yinpinUrl; //音频Url
    /**
     * The list is held by reference: getHbimgs returns the same list object, so changes made
     * through it change this bean.
     */
    private List<String> hbimgs;


    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getHbimg() {
        return hbimg;
    }

    public void setHbimg(String hbimg) {
        this.hbimg = hbimg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getShichang() {
        return shichang;
    }

    public void setShichang(String shichang) {
        this.shichang = shichang;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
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

    public String getYinpinUrl() {
        return yinpinUrl;
    }

    public void setYinpinUrl(String yinpinUrl) {
        this.yinpinUrl = yinpinUrl;
    }

    public List<String> getHbimgs() {
        return hbimgs;
    }

    /**
     * Passing null clears the list, and later getHbimgs calls then return null.
     */
    public void setHbimgs(List<String> hbimgs) {
        this.hbimgs = hbimgs;
    }

    @Override
    public String toString() {
        // Joins the fields with string concatenation. A null String field prints inside quotes, so
        // a null title gives title='null'. hbimgs uses the list's own toString, such as [a, b], or
        // prints null.
        return "LearnInfoBean{" +
                "createTime='" + createTime + '\'' +
                ", des='" + des + '\'' +
                ", hbimg='" + hbimg + '\'' +
                ", id='" + id + '\'' +
                ", img='" + img + '\'' +
                ", isPraise='" + isPraise + '\'' +
                ", online=" + online +
                ", praiseNum='" + praiseNum + '\'' +
                ", shichang='" + shichang + '\'' +
                ", sortOrder='" + sortOrder + '\'' +
                ", title='" + title + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", yinpinUrl='" + yinpinUrl + '\'' +
                ", hbimgs=" + hbimgs +
                '}';
    }
}
