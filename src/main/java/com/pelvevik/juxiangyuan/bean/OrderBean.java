/*
 * Carries one order as text: number, name, image, type, state, prices, contact, address, payment
 * details and timestamps, plus one nested OrderGoodsBean. Every value, prices and times included,
 * is a String, so callers parse or compare text themselves.
 */
package com.pelvevik.juxiangyuan.bean;

public class OrderBean {
    private String orderNo;
    private String orderName;
    private String orderImg;
    private String orderType;
    private String orderState;
    /**
     * orderPrice is public as well as having a getter, so code can also write it directly.
     */
    public String orderPrice;
    private String orderScorePrice;
    private String orderConcatName;
    private String orderConcatPhone;
    private String orderAddress;
    private String payType;
    private String payTime;
    /**
     * useCoin has no getter; the public field is the only way to read it.
     */
    public String useCoin;
    private String createTime;
    private String updateTime;
    /**
     * A single nested object, not a list; no shown code assigns it, so it can be null.
     */
    private OrderGoodsBean orderGoodsEntities;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderImg() {
        return orderImg;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderScorePrice() {
        return orderScorePrice;
    }

    public String getOrderConcatName() {
        return orderConcatName;
    }

    public String getOrderConcatPhone() {
        return orderConcatPhone;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public OrderGoodsBean getOrderGoodsEntities() {
        return orderGoodsEntities;
    }
}
