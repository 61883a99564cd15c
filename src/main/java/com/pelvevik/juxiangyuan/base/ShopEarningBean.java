/*
 * Public-field record of one shop earnings entry: order id, buyer, income, the paid item and its
 * goods lines.
 */
package com.pelvevik.juxiangyuan.base;

import java.util.List;

public class ShopEarningBean {
    public String orderId;
    public int orderType;
    public String orderConfirm;
    public String nickName;
    public String userPhone;
    public String incomePrice;
    public String createTime;
    public String payGoodsName;
    public String payGoodsImg;
    /**
     * Both prices are strings, so parse them before any comparison or arithmetic.
     */
    public String payGoodsYuanPrice;
    public String payGoodsXianPrice;
    /**
     * Null unless assigned; check before iterating.
     */
    public List<OrderShopgoodsListBean> orderShopgoodsList;

    public static class OrderShopgoodsListBean {
        public String goodsName;
        public String goodsSpecs;
        public int goodsNum;
        public String goodsPrice;
        public String goodsSpecialPrice;
        public int isDiscount;
        public String square;
    }
}
