/*
 * Carries one certification record: organisation and location codes with their display names,
 * audit status and result, owner ids, timestamps, and a set of document image URL fields. It
 * implements Serializable, so an instance can be written out whole with Java serialization, and
 * all its fields are public and mutable.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class RenZhengBean implements Serializable {

    public String address;  //机构国家地址
    public String area;   //区域
    public String areaName;   //区域名字
    public String auditResult;   //审核结果
    public String auditStatus;   //审核状态
    public String beijingUrl;
    public String belongManagerPhone;
    public String cgrsfzfmUrl;
    public String cgrsfzzmUrl;
    public String cgwtsUrl;
    public String city;  //县市
    public String cityName;  //县市名字
    public String clinicName;  //诊所名
    public String createTime;   //创建时间 yyyy-MM-dd HH:mm:ss
    public String customerName;
    /**
     * delFlag is an int here, while every other field is a String.
     */
    public int delFlag;
    public String gxxyUrl;
    public String id;
    public String organName;  //机构名
    public String organType;  //Type类型
    public String province;   //省
    public String provinceName;  //省名字
    public String updateTime;   //更新时间
    public String userId;   //用户id
    public String userName; //用户名
    public String yljgzyxkzUrl;
    public String ypjyxkzUrl;
    public String ypjyzlglgfUrl;
    public String yszgzUrl;
    public String yyzzUrl;
    public String zbxyUrl;
}
