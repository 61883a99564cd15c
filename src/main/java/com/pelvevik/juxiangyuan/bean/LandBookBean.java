/*
 * Holds one page of user entries: four int paging counters plus a list of nested ListBean entries
 * whose fields are all text.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class LandBookBean {

    /**
     * The counters stay 0 and list stays null until they are assigned.
     */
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
        public String isVip;
        public String nickName;
        public String phone;
        public String userId;
        public String weirenzheng;
        public String yirenzheng;
        public String angelLv;

        /**
         * 会否通过 0:否 1:通过
         */
        public String isAngel;
    }
}
