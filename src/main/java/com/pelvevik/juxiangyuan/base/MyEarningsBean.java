/*
 * Public-field data holder for one earnings record and the goods lines of its order. It has no
 * logic, so unset fields stay null or 0.
 */
package com.pelvevik.juxiangyuan.base;

import java.util.List;

public class MyEarningsBean {
    public String nickName;
    public String createTime;
    public String incomePrice;
    public int orderType;
    public String payGoodsImg;
    public String payGoodsName;
    /**
     * Null when nothing assigns it; check before iterating.
     */
    public List<OrderShopgoodsListBean> orderShopgoodsList;

    public static class OrderShopgoodsListBean {
        public String goodsName;
        public int goodsNum;
        public int isDiscount;
        public String nickName;
        public int orderType;
        public String square;
    }
}
