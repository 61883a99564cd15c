/*
 * Holds the VIP page data: the user's name, image and membership end text, plus three lists for
 * goods, iOS packages and benefits. There is no constructor, so every field starts null until a
 * setter or a direct write fills it; the getters hand back the stored list itself, so changes made
 * to it show up in the bean.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * vip continues   课程
 */
public class VipBean implements Serializable {


    /**
     * dec : 会员授权数
     * goodsEntityList : [{"createTime":"","goodsDex":"不包括市场价的产品","goodsImg":"201903.jpg","goodsName":"","goodsObjectId":"1","goodsPrice":1,"goodsSales":"","goodsSalesTruly":"100","goodsScorePrice":"20","goodsSpecialPrice":1,"goodsStock":"1000","goodsTitle":"第一个产品en","goodsType":"3","goodsVirtual":"0","id":"","isBlend":"0","isIndex":"","lastDay":"","scoreGoodsType":"","updateTime":""},{"createTime":"","goodsDex":"测试描述内容第二种","goodsImg":"201903.jpg","goodsName":"","goodsObjectId":"3","goodsPrice":2.22,"goodsSales":"","goodsSalesTruly":"","goodsScorePrice":"","goodsSpecialPrice":2.22,"goodsStock":"8888","goodsTitle":"哎嗨嗨","goodsType":"3","goodsVirtual":"20","id":"","isBlend":"","isIndex":"","lastDay":"","scoreGoodsType":"","updateTime":""}]
     * userImg : 201905\01\IMG\镜像\作品图片\中间页背景.png
     * vipEndTime : 永久
     */

    public String dec;
    public String userImg;
    public String userName;
    /**
     * vipEndTime is free text, as the sample value above shows, not a parsed date, so compare or
     * display it as a string.
     */
    public String vipEndTime;

    //课程信息列表
    public List<VipGoodsBean> goodsEntityList;

    //ios 版本的套餐列表
    public List<IosVipgoodsBean> iosVipgoodsList;

    //会员权益
    public List<AdvertBean> advertEntityList;


    /**
     * Serializing a VipBean also writes the objects inside each list, so their element classes
     * must be Serializable for that to succeed; VipGoodsBean is.
     */
    public List<IosVipgoodsBean> getIosVipgoodsList() {
        return iosVipgoodsList;
    }

    public void setIosVipgoodsList(List<IosVipgoodsBean> iosVipgoodsList) {
        this.iosVipgoodsList = iosVipgoodsList;
    }

    public List<AdvertBean> getAdvertEntityList() {
        return advertEntityList;
    }

    public void setAdvertEntityList(List<AdvertBean> advertEntityList) {
        this.advertEntityList = advertEntityList;
    }

    /**
     * Returns null rather than an empty list when the field was never set, so check it before
     * iterating.
     */
    public List<VipGoodsBean> getGoodsEntityList() {
        return goodsEntityList;
    }

    public void setGoodsEntityList(List<VipGoodsBean> goodsEntityList) {
        this.goodsEntityList = goodsEntityList;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

}
