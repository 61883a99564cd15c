/*
 * Holds one collected entry, with goods fields, clazz fields and med fields side by side, plus the
 * user id, the collected object id and the collection type strings.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class ShopCollectBean {
    /**
     * isSelect starts false for every new instance and is the only field given an initial value.
     */
    public boolean isSelect = false;

    public String id;
    public String userid;
    public String secondType;
    public String collectObjectId;
    public String collecType;
    public String createTime;
    public String updateTime;
    public String isSellOut;
    public String isDiscount;
    public String title;
    public String guidePrice;
    public String goodsDanwei;
    public String goodsPrice;
    public String discountPrice;
    public String goodsSpecs;

    /**
     * imgs is a list of image strings, while clazzImg and medImg are single strings.
     */
    public List<String> imgs;  //图片集合;

    public String clazzTitle;
    public String clazzSubTitle;
    public String teacherName;
    public String clazzShowPlay;
    public String clazzImg;
    public String goodsSquare;
    public String clazzSquare;
    public String isFree;
    public String online;
    public String isHot;
    public String medImg;
    public String medMaterTitle;
    public String medSecTitle;
    public String medShowPlay;
    public String teacherLabel;
    public String jumpUrl;
}
