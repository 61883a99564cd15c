/*
 * A Serializable holder of a goods id, goodsName and goodsSpecialPrice, all read-only strings. The
 * price is text, so it must be parsed before any arithmetic.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class IosVipgoodsBean implements Serializable {
    private String id;
    private String goodsName;
    private String goodsSpecialPrice;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpecialPrice() {
        return goodsSpecialPrice;
    }
}
