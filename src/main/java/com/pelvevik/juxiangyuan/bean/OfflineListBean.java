/*
 * One row of an offline course list: id, title, subTitle, img, price, markPrice, isFree, isAngel
 * and baomingStatus strings, plus a nested GoodsEntityBean. EnrollmentBean extends this class with
 * no extra members, so any change here changes that type too.
 */
package com.pelvevik.juxiangyuan.bean;

public class OfflineListBean {
    private String id;
    private String title;
    private String subTitle;
    private String img;
    private String price;
    private String markPrice;
    private String isFree;
    private String isAngel;
    private String baomingStatus;
    private GoodsEntityBean goodsEntity;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImg() {
        return img;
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

    public String getIsAngel() {
        return isAngel;
    }

    public String getBaomingStatus() {
        return baomingStatus;
    }

    public GoodsEntityBean getGoodsEntity() {
        return goodsEntity;
    }

    /**
     * A static nested goods type holding only goodsPrice and goodsAngelFee. It is null unless
     * filled, so guard getGoodsEntity() before reading through it.
     */
    public static class GoodsEntityBean {
        private String goodsPrice;
        private String goodsAngelFee;

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsAngelFee() {
            return goodsAngelFee;
        }
    }
}
