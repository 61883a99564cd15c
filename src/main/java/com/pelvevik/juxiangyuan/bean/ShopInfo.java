/*
 * Describes one product with its prices, discount timing, stock, sales counts, images and flags.
 * Prices and most flags are strings, while delFlag, isNewbody, isNew, isDiscount, goodsStock,
 * isIndex and online are ints, so code that reads them must use the matching type. It implements
 * Serializable, and its two string lists are serialized along with it.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

public class ShopInfo implements Serializable {

    public String id;
    public String createTime;
    public String updateTime;
    public int delFlag;
    public String goodsName;
    public int isNewbody;
    public int isNew;
    public String goodsTitle;
    public int isDiscount;
    public String discountTime;
    public String discountTimeStr;
    public String isAngel;
    public String goodsType;
    public String goodsPrice;
    public String goodsSpecialPrice;
    public String discountPrice;
    public String fanyongType;
    public String goodsAngelFee;
    public String goodsAngleBackFee;
    public String guidePrice;
    public String goodsDanwei;
    public int goodsStock;
    public String goodsSpecs;
    public String goodsSales;
    public String goodsSalesTruly;
    public String goodsImg;
    public String goodsBrand;
    public String goodsGeneratorNoType;
    public String square;
    public String fuwuExplain;
    public String goodsPlay;
    public String tehuiYiGouMai;
    public String jiluMoney;
    public String goodsHbimg;
    public String sortOrder;
    public String collecUser;
    public String goodsDex;
    public String fareExplain;
    public String isSellOut;
    public String isHot;
    public int isIndex;         //是否直接购买到首页
    public int online;
    /**
     * These lists sit next to the single goodsImg and goodsHbimg strings, and either form may be
     * filled.
     */
    public List<String> goodsImgs;
    public List<String> goodsHbimgs;
}
