/*
 * Full shop order record with public fields: state, contact, address, amounts, payment, date
 * parts, region codes with their display strings, and the order's goods lines. It has no logic,
 * and unset fields stay null or 0.
 */
package com.pelvevik.juxiangyuan.base;

import java.io.Serializable;
import java.util.List;

/**
 * The nested goods class is also Serializable, so a whole order with its list can be serialized.
 * Any new field whose type is not Serializable makes serialization throw NotSerializableException.
 */
public class ShopOrderListBean implements Serializable {
    public String id;
    public String userId;
    public String orderNo;
    public String orderName;
    public String orderImg;
    /**
     * These int codes read 0 when never assigned, so 0 can't be told apart from a missing value.
     */
    public int orderState;
    public int orderType;
    public String orderConcatPhone;
    public String orderConcatName;
    public String orderAddress;
    public String userOrderRemarks;
    /**
     * Amounts are strings here; parse them before doing any arithmetic.
     */
    public String orderPrice;
    public String orderScorePrice;
    public String orderSongCoin;
    public String angelFee;
    public String goodsAllNum;
    public String isFreefast;
    public String fastmailNo;
    public String incomePrice;
    public int payType;
    public String outTradeNo;
    public String payTime;
    public String createTime;
    public String updateTime;
    public String days;
    public String months;
    public String years;
    public String yearSum;
    public String monthSum;
    public String daySum;
    public String delFlag;
    public String phone;
    public String province;
    public String provinceStr;
    public String city;
    public String cityStr;
    public String area;
    public String areaStr;
    public String nickName;
    public String isAngel;
    public String manageLv;
    public String orderConfirm;
    public String waybillNo;
    public String managePhone;
    /**
     * The List object itself must be serializable, for example an ArrayList, or serialization
     * fails. It may also be null.
     */
    public List<OrderShopGoodsListBean> orderShopGoodsList;

    public static class OrderShopGoodsListBean implements Serializable {
        public String id;
        public String orderId;
        public String createTime;
        public String updateTime;
        public String delFlag;
        public String shopgoodsObjectId;
        public String goodsName;
        public String goodsPrice;
        public String discountPrice;
        public String goodsSpecialPrice;
        public String goodsSpecs;
        public int goodsNum;
        public String square;
        public String goodsTypeId;
        public String fanyongType;
        public String isSellOut;
        public int isDiscount;
    }
}
