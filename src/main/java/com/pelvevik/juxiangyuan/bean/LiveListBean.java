/*
 * One row of a live course list: id, title, subTitle, img, square, beginTime, price, markPrice,
 * isFree, iswrit and seedingStatus strings, plus nested teacher and goods objects. A price appears
 * both on the row and inside GoodsEntityBean, and nothing here keeps the two in step.
 */
package com.pelvevik.juxiangyuan.bean;

public class LiveListBean {
    private String id;
    private String title;
    private String subTitle;
    private String img;
    private String square;
    private String beginTime;
    private String price;
    private String markPrice;
    private String isFree;
    private String iswrit;
    private String seedingStatus;
    private TeacherBean teacher;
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

    public String getSquare() {
        return square;
    }

    public String getBeginTime() {
        return beginTime;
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

    public String getIswrit() {
        return iswrit;
    }

    public String getSeedingStatus() {
        return seedingStatus;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public GoodsEntityBean getGoodsEntity() {
        return goodsEntity;
    }

    /**
     * A type of its own, distinct from the same-shaped teacher classes in other beans. Values
     * cannot move between them without copying field by field.
     */
    public static class TeacherBean {
        private String name;
        private String label;

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Holds only goodsPrice and goodsAngelFee. Unlike the goods types in HotClassBean and
     * NewRecommendBean, it has no special price.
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
