package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This class is Serializable, so it can be passed whole between screens. The nested bean types
 * also implement Serializable, so orderGoodsEntitie and orderShopgoodsList serialize with it.
 */
public class PartnerOrderListBean implements Serializable{

    public String id;   //订单id
    public String orderId;
    public String userId;

    public String orderNo;  //订单编号
    public String orderName;  //订单名称
    public String orderImg;  //订单图标地址
    /**
     * The numeric codes here must match the server's values exactly. Renumbering them would
     * silently change which state an order shows in.
     */
    public int orderState;  //0.未付款1.待发货2.待收货3.已收货4.已完成  付款状态
    public int orderType;  //订单类型 0 报单 2 分单 3 服务单
    public String orderConcatPhone; //订单联系人手机号
    public String orderConcatName;  //订单联系人
    public String orderAddress;    //订单地址
    public String userOrderRemarks;  //  订单描述
    public String orderPrice;   //订单价格
    public String orderScorePrice;  //订单支付积分金额
    public String orderSongCoin;  //订单赠送精币
    public String angelFee;   //   订单分佣金额
    public String goodsAllNum;  //订单总数量
    public String isFreefast;  //是否免费快递 1 免费  0 收费
    public String fastmailNo; //快递单号
    public String incomePrice;
    public int payType;
    public String outTradeNo;  //支付交易号
    public String payTime;  //支付时间
    public String createTime;
    public String updateTime;
    public String days;
    public String months;
    public String years;
    public String yearSum;
    public String monthSum;
    public String daySum;

    public String  delFlag ;   // 删除标志 0 存在 其他 删除  无意义

    public String phone;
    public String province;
    public String provinceStr;
    public String city;
    public String cityStr;
    public String area;
    public String areaStr;
    public String nickName;
    /**
     * The flag reads inverted: "0" means the user is an angel (精灵) and "1" means not. It is a
     * String, so compare it with equals, not ==.
     */
    public String isAngel; //0 是精灵 1不是
    public String manageLv; //店长等级
    public String orderConfirm; //1 确认 0 未确认


    public OrderGoodsEntitieBean orderGoodsEntitie;
    public String waybillNo;
    public String managePhone;

    public List<PartnerShopGoodsListBean> orderShopgoodsList;

    /**
     * This class has no fields, so any data the server sends for orderGoodsEntitie is dropped when
     * the order is mapped.
     */
    public static class OrderGoodsEntitieBean implements Serializable {
    }

    /**
     * goodsNum and isDiscount are ints while the prices are Strings. A non-numeric value in those
     * two keys cannot map to an int.
     */
    public static class PartnerShopGoodsListBean implements Serializable {
        /**
         * id : 7b974072952949ad97d07e55f7ದ
         * orderId : 05175689ff76453c8d3d779ce8db1fe9
         * createTime : 2019-03-27 22:00:34
         * updateTime : 2019-03-27 22:00:34
         * delFlag : 0
         * shopgoodsObjectId : b8263c62b21a4932acfa3443916f8a7b
         * goodsName : 蛋白粉
         * goodsPrice : 0
         * discountPrice : 0
         * goodsSpecialPrice : 0
         * goodsSpecs : 原味
         * goodsNum : 1
         * square : 盒
         * goodsTypeId : 1
         * fanyongType : 0
         * isSellOut : 2
         * isDiscount : 0
         */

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
