/*
 * Holds one points-mall goods record as text fields with matching getters and setters. It
 * implements Serializable, so Java serialization can write an instance out and read it back. Every
 * field is a public String, so reading a field directly or through its getter gives the same
 * value, and nothing is validated, converted or defaulted. Number-like values such as stock, sales
 * and the prices stay as text, so any arithmetic or comparison must first parse them and handle
 * null or non-numeric input.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

/**
 * 积分商品的bean
 */

public class IntegralGoodsBean implements Serializable {
    /**
     * Every field is null until assigned. No serialVersionUID is declared, so the JVM derives one
     * from the class shape, and adding, removing or retyping a field changes it for serialized
     * copies.
     */
    public String id;
    public String createTime;
    public String updateTime;
    public String goodsImg;
    public String goodsTitle;
    /**
     * Stock is text, so a numeric test needs parsing first. Integer.parseInt throws
     * NumberFormatException for null or for input like 12.0, so callers must guard against both.
     */
    public String goodsStock;
    public String goodsName;
    public String goodsDex;
    public String goodsPrice;//商品现价
    /**
     * Kept separate from goodsPrice and goodsSpecialPrice, and neither of those is derived from it
     * here, so an item may carry any mix of the three.
     */
    public String goodsScorePrice;//商品积分价格
    public String goodsType;

    public String goodsGeneratorNoType;
    public String scoreGoodsType;
    public String goodsVirtual;
    public String isIndex;
    public String isBlend;
    /**
     * goodsSalesTruly and goodsSales are independent fields, so setting one never changes the
     * other.
     */
    public String goodsSalesTruly;
    public String goodsSales;
    public String goodsSpecialPrice;//商品原价
    public String lastDay;
    public String goodsObjectId;
    public String iosgoodsKey;

    /**
     * Each accessor pair only returns or stores its public field, with no checks or copying. A
     * setter given null stores null, and code may mix direct field access with getters.
     */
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

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(String goodsStock) {
        this.goodsStock = goodsStock;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDex() {
        return goodsDex;
    }

    public void setGoodsDex(String goodsDex) {
        this.goodsDex = goodsDex;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsScorePrice() {
        return goodsScorePrice;
    }

    public void setGoodsScorePrice(String goodsScorePrice) {
        this.goodsScorePrice = goodsScorePrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsGeneratorNoType() {
        return goodsGeneratorNoType;
    }

    public void setGoodsGeneratorNoType(String goodsGeneratorNoType) {
        this.goodsGeneratorNoType = goodsGeneratorNoType;
    }

    public String getScoreGoodsType() {
        return scoreGoodsType;
    }

    public void setScoreGoodsType(String scoreGoodsType) {
        this.scoreGoodsType = scoreGoodsType;
    }

    public String getGoodsVirtual() {
        return goodsVirtual;
    }

    public void setGoodsVirtual(String goodsVirtual) {
        this.goodsVirtual = goodsVirtual;
    }

    public String getIsIndex() {
        return isIndex;
    }

    public void setIsIndex(String isIndex) {
        this.isIndex = isIndex;
    }

    public String getIsBlend() {
        return isBlend;
    }

    public void setIsBlend(String isBlend) {
        this.isBlend = isBlend;
    }

    public String getGoodsSalesTruly() {
        return goodsSalesTruly;
    }

    public void setGoodsSalesTruly(String goodsSalesTruly) {
        this.goodsSalesTruly = goodsSalesTruly;
    }

    public String getGoodsSales() {
        return goodsSales;
    }

    public void setGoodsSales(String goodsSales) {
        this.goodsSales = goodsSales;
    }

    public String getGoodsSpecialPrice() {
        return goodsSpecialPrice;
    }

    public void setGoodsSpecialPrice(String goodsSpecialPrice) {
        this.goodsSpecialPrice = goodsSpecialPrice;
    }

    public String getLastDay() {
        return lastDay;
    }

    public void setLastDay(String lastDay) {
        this.lastDay = lastDay;
    }

    public String getGoodsObjectId() {
        return goodsObjectId;
    }

    public void setGoodsObjectId(String goodsObjectId) {
        this.goodsObjectId = goodsObjectId;
    }

    public String getIosgoodsKey() {
        return iosgoodsKey;
    }

    public void setIosgoodsKey(String iosgoodsKey) {
        this.iosgoodsKey = iosgoodsKey;
    }
}
