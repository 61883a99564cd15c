/*
 * Holds one page of entries: four int paging counters and a list of nested ListBean entries, each
 * with nine text fields and no methods.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class LandClientBean {

    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<ListBean> list;

    public static class ListBean {

        public String area;
        public String areaName;
        public String headImg;
        public String isMe;
        public String nickName;
        public String number;
        public String phone;
        public String sort;
        public String userId;
    }
}
