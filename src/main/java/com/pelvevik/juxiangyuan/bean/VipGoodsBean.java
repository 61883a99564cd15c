/*
 * Describes one goods item, as listed in VipBean.goodsEntityList and carried by SystemBean
 * entries. Most values are kept as strings, including flags and counts, while goodsPrice and
 * goodsSpecialPrice are ints; there is no constructor, so the strings start null and the ints
 * start at 0. Each value can be reached through its public field or through its getter and setter,
 * and both reach the same storage.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

/**
 * vip 产品
 */
public class VipGoodsBean implements Serializable {

    /**
     * createTime :
     * goodsDex : 不包括市场价的产品
     * goodsImg : 201903.jpg
     * goodsName :
     * goodsObjectId : 1
     * goodsPrice : 1
     * goodsSales :
     * goodsSalesTruly : 100
     * goodsScorePrice : 20
     * goodsSpecialPrice : 1
     * goodsStock : 1000
     * goodsTitle : 第一个产品en
     * goodsType : 3
     * goodsVirtual : 0
     * id :
     * isBlend : 0
     * isIndex :
     * lastDay :
     * scoreGoodsType :
     * updateTime :
     */

    public String createTime;
    public String goodsDex;
    public String goodsImg;

    //课程类型
    public String goodsName;
    /**
     * Kept apart from id; the two may hold different values.
     */
    public String goodsObjectId;
    /**
     * An int, so it holds whole units only and reads 0 when never set, which means a zero price
     * cannot be told apart from a missing one.
     */
    public int goodsPrice;
    public String goodsSales;

    //是否线上课程
    public String online;

    //市场价
    public String goodsSalesTruly;
    /**
     * goodsScorePrice is text while the two main prices are ints, so parse it first, e.g.
     * Integer.parseInt("20") gives 20, before comparing it with them.
     */
    public String goodsScorePrice;
    /**
     * Follows the same rules as goodsPrice: an int that is 0 when unset.
     */
    public int goodsSpecialPrice;

    //	商品库存
    public String goodsStock;

    //	商品标题
    public String goodsTitle;

    //	商品类型(3:付费课程 2:商城课程 1:流量课程)
    public String goodsType;

    //	是否可以虚拟
    public String goodsVirtual;
    public String id;

    //	是否套餐0.套餐 1.不是套餐
    public String isBlend;

    //	是否首页推荐
    public String isIndex;

    //有效期
    public String lastDay;
    public String scoreGoodsType;
    public String updateTime;

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsDex() {
        return goodsDex;
    }

    public void setGoodsDex(String goodsDex) {
        this.goodsDex = goodsDex;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsObjectId() {
        return goodsObjectId;
    }

    public void setGoodsObjectId(String goodsObjectId) {
        this.goodsObjectId = goodsObjectId;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsSales() {
        return goodsSales;
    }

    public void setGoodsSales(String goodsSales) {
        this.goodsSales = goodsSales;
    }

    public String getGoodsSalesTruly() {
        return goodsSalesTruly;
    }

    public void setGoodsSalesTruly(String goodsSalesTruly) {
        this.goodsSalesTruly = goodsSalesTruly;
    }

    public String getGoodsScorePrice() {
        return goodsScorePrice;
    }

    public void setGoodsScorePrice(String goodsScorePrice) {
        this.goodsScorePrice = goodsScorePrice;
    }

    public int getGoodsSpecialPrice() {
        return goodsSpecialPrice;
    }

    public void setGoodsSpecialPrice(int goodsSpecialPrice) {
        this.goodsSpecialPrice = goodsSpecialPrice;
    }

    /**
     * Stock is text, e.g. "1000"; parse it before comparing quantities, and guard against null.
     */
    public String getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(String goodsStock) {
        this.goodsStock = goodsStock;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    /**
     * Returns the code as a string, so compare it with "3" rather than with the number 3.
     */
    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Returns the raw string flag; nothing here limits it to particular values.
     */
    public String getGoodsVirtual() {
        return goodsVirtual;
    }

    public void setGoodsVirtual(String goodsVirtual) {
        this.goodsVirtual = goodsVirtual;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw flag text; test it with a string comparison such as
     * "0".equals(getIsBlend()), which also copes with null.
     */
    public String getIsBlend() {
        return isBlend;
    }

    public void setIsBlend(String isBlend) {
        this.isBlend = isBlend;
    }

    public String getIsIndex() {
        return isIndex;
    }

    public void setIsIndex(String isIndex) {
        this.isIndex = isIndex;
    }

    /**
     * lastDay is returned as raw text; no date parsing happens here.
     */
    public String getLastDay() {
        return lastDay;
    }

    public void setLastDay(String lastDay) {
        this.lastDay = lastDay;
    }

    public String getScoreGoodsType() {
        return scoreGoodsType;
    }

    public void setScoreGoodsType(String scoreGoodsType) {
        this.scoreGoodsType = scoreGoodsType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
