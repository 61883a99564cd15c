package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

/**
 医者风采关注列表
 */
public class DoctorFengCai implements Serializable{
    /**
     * createTime : string
     * des : 内容
     * hbimg : 宣传海报
     * hbimgs : ["string"]
     * id : string
     * img : string
     * isPraise : 是否点赞
     * name : 名称
     * online :
     * phone : string
     * praiseNum : 点赞数量
     * sortorder : 排序
     * subtitle : 归属
     * title : 标题
     * updateTime : string
     */

    public String createTime;
    public String des;
    public String hbimg;
    public String id;
    public String img;
    public String isPraise;
    public String name;
    /**
     * online is an int and reads 0 when absent. isPraise and praiseNum are strings, so compare
     * them with equals or parse them first.
     */
    public int online;
    public String phone;
    public String praiseNum;
    public String sortorder;
    public String subtitle;
    public String title;
    public String updateTime;
    public List<String> hbimgs;

}
