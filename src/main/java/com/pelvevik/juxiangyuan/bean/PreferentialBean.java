/*
 * Describes one listed offer with title, images, counts and rebate text, plus a nested teacher
 * with name and label and a nested goods object holding its price. All scalar values are Strings.
 */
package com.pelvevik.juxiangyuan.bean;

public class PreferentialBean {
    private String id;
    private String title;
    private String subTitle;
    private String img;
    private String square;
    private String clazzCount;
    private String videoCount;
    private String showPlayCount;
    private String wantBynum;
    private String rebateMoney;
    /**
     * No shown code assigns teacher or goodsEntity, so either may be null; check before reading
     * their fields.
     */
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

    public String getClazzCount() {
        return clazzCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getShowPlayCount() {
        return showPlayCount;
    }

    public String getWantBynum() {
        return wantBynum;
    }

    public String getRebateMoney() {
        return rebateMoney;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public GoodsEntityBean getGoodsEntity() {
        return goodsEntity;
    }

    /**
     * Static nested class, so instances exist without an enclosing PreferentialBean; the same
     * holds for GoodsEntityBean.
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

    public static class GoodsEntityBean {
        /**
         * The price is text; parse it before any arithmetic.
         */
        private String goodsPrice;

        public String getGoodsPrice() {
            return goodsPrice;
        }
    }
}
