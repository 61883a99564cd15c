/*
 * Holds one page of product results: currPage, pageSize, totalCount and totalPage describe the
 * paging, and list holds the products on this page. It implements Serializable, so the page can be
 * written out together with its items.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppListBean implements Serializable {

    /**
     * The paging values are ints and stay 0 until they are set.
     */
    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    /**
     * list stays null until it is set, so callers must check it before they iterate.
     */
    public List<ListBean> list;

    /**
     * The nested item is Serializable, so this wrapper can be serialized when list has
     * elements. Its fields mirror ShopInfo, including the same mix of int and String flags.
     */
    public static class ListBean implements Serializable {

        /**
         * goodsStock is an int count, while the price fields are strings and must be parsed before
         * any arithmetic.
         */
        public int goodsStock;
        public String sortOrder;
        public String goodsPrice;
        public String goodsSpecialPrice;
        public String collecUser;
        public String isAngel;
        public String goodsSpecs;
        public int isNew;

        public int online;
        public String goodsHbimg;
        public String jiluMoney;
        public String createTime;
        public String updateTime;
        public String goodsType;
        public int delFlag;

        public String goodsName;
        public String square;
        public String goodsBrand;
        public String goodsPlay;
        public int isNewbody;
        public String isHot;
        public int isDiscount;
        public String goodsGeneratorNoType;
        public String id;
        public String goodsTitle;
        public String fareExplain;
        public String discountPrice;
        public String goodsSales;
        public String goodsSalesTruly;
        public int isIndex;
        public String goodsAngleBackFee;
        public String tehuiYiGouMai;
        public String goodsDex;
        public String goodsAngelFee;
        public String guidePrice;
        public String goodsImg;
        public String discountTime;
        public String discountTimeStr;
        public String fuwuExplain;
        public String goodsDanwei;
        public String isSellOut;
        public String fanyongType;
        /**
         * goodsInCartNum appears here but not in ShopInfo, so only this item carries a cart count
         * next to the product data.
         */
        public String goodsInCartNum;
        /**
         * Both lists hold image strings next to the single goodsImg and goodsHbimg values.
         */
        public List<String> goodsImgs;
        public List<String> goodsHbimgs;
    }
}
