/*
 * Read-only goods detail record. Price, score price, stock and exchange flag are all strings, so
 * numeric checks such as stock above zero need parsing first.
 */
package com.pelvevik.juxiangyuan.bean;

public class CourseDetailBean {
    private String title;
    private String subTitle;
    private String goodsImg;
    private String goodsDex;
    private String goodsPrice;
    /**
     * Kept separate from goodsPrice; the class never combines the two.
     */
    private String goodsScorePrice;
    private String goodsObjectId;
    /**
     * Stock is text; a null or non-numeric value makes Integer.parseInt throw.
     */
    private String goodsStock;
    /**
     * Text flag, compared as a string.
     */
    private String isExchange;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsDex() {
        return goodsDex;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsScorePrice() {
        return goodsScorePrice;
    }

    public String getGoodsObjectId() {
        return goodsObjectId;
    }

    public String getGoodsStock() {
        return goodsStock;
    }

    public String getIsExchange() {
        return isExchange;
    }
}
