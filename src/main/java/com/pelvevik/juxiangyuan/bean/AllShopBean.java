/*
 * Three-level category tree. The outer node's shopgoodsTypeList holds ShopgoodsTypeListBeanX
 * children, and each child's shopgoodsTypeList holds ShopgoodsTypeListBean entries with the same
 * fields.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

public class AllShopBean implements Serializable {

    public String id;
    public String pId;
    public String rType;
    public String rName;
    public List<ShopgoodsTypeListBeanX> shopgoodsTypeList;

    public static class ShopgoodsTypeListBeanX {

        public String id;
        public String createTime;
        public String delFlag;
        public String pId;
        public String rId;
        public String rType;
        public String rName;
        public String rImg;
        public String updateTime;
        public List<ShopgoodsTypeListBean> shopgoodsTypeList;

        public static class ShopgoodsTypeListBean {
            public String id;
            public String createTime;
            public String delFlag;
            public String pId;
            public String rId;
            public String rType;
            public String rName;
            public String rImg;
            public String updateTime;
            /**
             * Elements of this innermost list have no declared type, so no level below this one is
             * given a class here.
             */
            public List<?> shopgoodsTypeList;
        }
    }
}
