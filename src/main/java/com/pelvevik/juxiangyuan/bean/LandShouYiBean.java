/*
 * Holds two lists, one of TuList entries and one of MsgList entries, with no logic beyond TuList's
 * constructors.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

/**
 * 收益bean
 */

public class LandShouYiBean {

    public List<TuList> tuList;
    public List<MsgList> list;

    public static class TuList {

        public String day;
        public String incomeMax;
        public String orderNumCount;
        public String orderPriceSum;
        public String year;
        public String incomeSum;
        public String month;

        /**
         * Because TuList declares constructors, Java gives it no no-arg one, so each TuList must
         * be built with one of these two. This one sets only month and incomeSum: new TuList("3",
         * "120") leaves day, year and the other fields null.
         */
        public TuList(String month, String incomeSum) {
            this.month = month;
            this.incomeSum = incomeSum;
        }

        /**
         * Sets only incomeSum, so month also stays null.
         */
        public TuList(String incomeSum) {
            this.incomeSum = incomeSum;
        }
    }

    public static class MsgList {

        public String area;
        public String headImg;
        public String isMe;
        public int sort;
        public String sumMoney;
        public String userId;
        public String areaName;
        public String nickName;
    }
}
