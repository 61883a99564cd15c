package com.pelvevik.juxiangyuan.bean;

import java.util.List;

/**
 * 物流信息的 实体类
 */
public class WuLiuBean {

    /**
     * 快递公司 代码
     */
    public String com;

    /**
     * 运单号
     */
    public String nu;

    /**
     * 是否签收 0 1 2 3
     */
    public String state;

    /**
     * 物流信息列表
     */
    public List<ListBean> list;

    /**
     * 快递公司 名称
     */
    public String name;

    /**
     * ftime and time both hold an arrival time. The shown code does not say how they differ.
     */
    public static class ListBean {

        //快递到达时间
        public String ftime;
        //快递信息 到达签收信息
        public String context;
        //快递信息到达时间
        public String time;
    }
}
