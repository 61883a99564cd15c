/*
 * Detail of one live course: id, title, img, square, des, price and markPrice, the isFree, isBuy,
 * iswrit and isOverflow flags, buynum and lookNum, two fee fields, and a list of SeedingListBean
 * sessions. All scalars are strings read through getters. Nothing here converts or validates them,
 * so callers must parse flags and numbers themselves.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class LiveDetailBean {
    private String id;
    private String title;
    private String img;
    private String square;
    private String des;
    /**
     * price and markPrice are separate strings. Comparing them needs both parsed, and either may
     * be null.
     */
    private String price;
    private String markPrice;
    private String isFree;
    private String isBuy;
    private String iswrit;
    private String isOverflow;
    private String buynum;
    private String lookNum;
    private String clazzAngelFee;
    private String clazzAngleBackFee;
    /**
     * Stays null, not empty, unless filled. Check it before iterating.
     */
    private List<SeedingListBean> seedingList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getSquare() {
        return square;
    }

    public String getDes() {
        return des;
    }

    public String getPrice() {
        return price;
    }

    public String getMarkPrice() {
        return markPrice;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIswrit() {
        return iswrit;
    }

    public String getIsOverflow() {
        return isOverflow;
    }

    public String getBuynum() {
        return buynum;
    }

    public String getLookNum() {
        return lookNum;
    }

    public String getClazzAngelFee() {
        return clazzAngelFee;
    }

    public String getClazzAngleBackFee() {
        return clazzAngleBackFee;
    }

    public List<SeedingListBean> getSeedingList() {
        return seedingList;
    }

    /**
     * One session under the course, holding id, name, beginTime, seedingStatus and seedingCount as
     * strings.
     */
    public static class SeedingListBean {
        private String id;
        private String name;
        private String beginTime;
        private String seedingStatus;
        private String seedingCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getSeedingStatus() {
            return seedingStatus;
        }

        public String getSeedingCount() {
            return seedingCount;
        }
    }
}
