/*
 * Holds two text values, special and goodsSpecialPrice, for the goods object nested inside
 * OrderBean.
 */
package com.pelvevik.juxiangyuan.bean;

public class OrderGoodsBean {
    private String special;
    private String goodsSpecialPrice;

    public String getSpecial() {
        return special;
    }

    public String getGoodsSpecialPrice() {
        return goodsSpecialPrice;
    }
}
