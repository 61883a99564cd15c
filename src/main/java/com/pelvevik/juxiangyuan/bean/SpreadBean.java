/*
 * Describes one person record: nickname, head image, phone, VIP and angelLv status, two sums, an
 * order's name and price, a buy time and record timestamps.
 */
package com.pelvevik.juxiangyuan.bean;

public class SpreadBean {
    private String nickName;
    private String headImg;
    private String phone;
    private String isVip;
    private String angelLv;
    /**
     * subordinateSum and threeSum are counts kept as text; parse them before adding or comparing
     * numerically.
     */
    private String subordinateSum;
    private String threeSum;
    private String orderName;
    /**
     * orderPrice is a String too, so comparing two prices as strings is not a numeric comparison.
     */
    private String orderPrice;
    private String buyTime;
    private String createTime;
    private String updateTime;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPhone() {
        return phone;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getAngelLv() {
        return angelLv;
    }

    public String getSubordinateSum() {
        return subordinateSum;
    }

    public String getThreeSum() {
        return threeSum;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
