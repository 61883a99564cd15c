/*
 * Holds one offline course entry as public text fields with no methods, and implements
 * Serializable for Java serialization.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

/**
 * 线下实体bean
 */

public class OffLineEntityBean implements Serializable{

    public String baomingStatus; //报名状态 0：未开始 1：报名中 2：报名结束
    public String beginTime; //开始时间
    public String buynum; //购买数量
    public String createTime;
    public String delFlag;
    public String des;
    public String endTime; //结束时间
    /**
     * This is set independently of endTime, and neither is derived from the other here.
     */
    public String endTimeStr; //结束时间
    public String hbimg;
    public String id;
    public String img;
    public String isAngel;
    public String isFree; //课程类型(1付费  0免费)
    public String iswrit;
    public String online;
    public String sortOrder;
    public String square;
    public String subTitle; //副标题
    public String teacherId;
    public String timeStr; //时间段
    public String title;
    public String updateTime;
    public String price; //优惠价
    public String trainAddress;//训练地址
    public String markPrice; //原价
    public String objectId;
    /**
     * baomingnum and yiBaomingnum are separate text values. Nothing here compares them or limits
     * one by the other, so any comparison must parse both.
     */
    public String baomingnum; //报名人数
    public String yiBaomingnum; //已报名人数
}
