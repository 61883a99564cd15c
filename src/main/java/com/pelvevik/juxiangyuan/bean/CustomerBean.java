/*
 * Holds a customer organisation's profile as public fields: names, region codes with their display
 * names, the audit result and status, and a set of document image URLs.
 */
package com.pelvevik.juxiangyuan.bean;

public class CustomerBean {
    public String address;
    public String area;
    public String areaName;
    public String auditResult;
    public String auditStatus;
    public String belongManagerPhone;
    public String cgrsfzfmUrl;
    public String cgrsfzzmUrl;
    public String cgwtsUrl;
    public String city;
    public String cityName;
    public String createTime;
    public String customerName;
    /**
     * An int, unlike the string fields around it, so an unset value reads as 0.
     */
    public int delFlag;
    public String gxxyUrl;
    public String id;
    public String organName;
    public String organType;
    public String province;
    public String provinceName;
    public String updateTime;
    public String userId;
    public String yljgzyxkzUrl;
    public String ypjyxkzUrl;
    public String ypjyzlglgfUrl;
    public String yyzzUrl;
    public String zbxyUrl;


}
