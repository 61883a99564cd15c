/*
 * Detail of one offline course, all as read-only strings: id, title, img, square, des and
 * videoUrl. It also holds price and markPrice, the isFree, isBuy, isAngel, iswrit and isOverflow
 * flags, and userIsBaoming. The rest are beginTime, trainAddress, two head counts and two fee
 * fields.
 */
package com.pelvevik.juxiangyuan.bean;

public class OfflineDetailBean {
    private String id;
    private String title;
    private String img;
    private String square;
    private String des;
    private String videoUrl;
    private String price;
    private String markPrice;
    private String isFree;
    private String isBuy;
    private String isAngel;
    private String iswrit;
    private String isOverflow;
    /**
     * A per-user flag kept as a string, so checks must compare text rather than a boolean.
     */
    private String userIsBaoming;
    private String beginTime;
    private String trainAddress;
    /**
     * baomingnum and yiBaomingnum are both text. Comparing them needs both parsed to numbers, and
     * either may be null or non-numeric.
     */
    private String baomingnum;
    private String yiBaomingnum;
    /**
     * Two separate fee strings. Nothing here derives one from the other or from price.
     */
    private String clazzAngelFee;
    private String clazzAngleBackFee;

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

    public String getVideoUrl() {
        return videoUrl;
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

    public String getIsAngel() {
        return isAngel;
    }

    public String getIswrit() {
        return iswrit;
    }

    public String getIsOverflow() {
        return isOverflow;
    }

    public String getUserIsBaoming() {
        return userIsBaoming;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getTrainAddress() {
        return trainAddress;
    }

    public String getBaomingnum() {
        return baomingnum;
    }

    public String getYiBaomingnum() {
        return yiBaomingnum;
    }

    public String getClazzAngelFee() {
        return clazzAngelFee;
    }

    public String getClazzAngleBackFee() {
        return clazzAngleBackFee;
    }
}
