/*
 * Serializable cart line with public String fields for the goods, its prices, count and status
 * flags.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class CartListBean implements Serializable {

    public String goodsId;
    public String isSellOut;
    public String goodsPrice;
    public String goodsName;
    public String goodsSpecialPrice;
    public String online;
    public String isDiscount;
    public String square;
    /**
     * isSelect is the one int here and starts at 1 on construction.
     */
    public int isSelect = 1;
    public String goodsNum;
    public String goodsSpecs;
    public String cardId;
}
