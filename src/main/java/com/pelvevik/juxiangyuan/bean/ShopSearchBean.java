package com.pelvevik.juxiangyuan.bean;

import java.util.List;

/**
 * The paging fields let the caller decide whether to load more: stop once currPage reaches
 * totalPage.
 */
public class ShopSearchBean {

    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<ListBean> list;

    /**
     * isDiscount and isSellOut are Strings, compared against codes such as "1" for discounted and
     * "0" for sold out. goodsInCartNum and square may be null.
     */
    public static class ListBean {
        /**
         * id : cf75fe4acf9f4b5ba2bf7ff6d4e0c22c  商品id
         * goodsName : 西洋参切片   商品名称
         * goodsTitle : oh yes 草本配方，自然生发力量！ 商品标题
         * goodsDex : 西洋参 1g 4片 商品描述
         * goodsSpecs : 盒  商品规格
         * guidePrice : 0  商品指定价格
         * goodsPrice : 69  商品平常价格
         * isDiscount : 0   是否打折 1-是 2-否
         * goodsSpecialPrice : 0  商品精灵价格
         * discountPrice : 0  商品特产价格
         * goodsDanwei : 盒 商品单位
         * isSellOut : 2 是否售完 0-售完 2-为售完
         * goodsInCartNum : null 商品在购物车数量
         * square : null 商品图标
         */

        public String isSellOut;
        public String goodsSpecs;
        public String goodsSpecialPrice;
        public String isDiscount;
        public String id;
        public String goodsTitle;
        public String goodsName;
        public String goodsDanwei;
        public String goodsDex;
        public String goodsPrice;
        public String goodsInCartNum;
        public String square;
        public String discountPrice;
        public String guidePrice;
    }
}
