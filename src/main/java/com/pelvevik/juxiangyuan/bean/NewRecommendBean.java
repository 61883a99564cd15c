/*
 * One recommended entry: id and objectId, titles and images, packageName and packageOnline, price,
 * the isFree, isHot, onnew and online flags, endTime, the clazz, video and play counts, and nested
 * teacher and goods objects. Every scalar here is a String. In HotClassBean.ListBean, several of
 * the same names are ints, so code shared between the two cannot assume one type.
 */
package com.pelvevik.juxiangyuan.bean;

public class NewRecommendBean {
    private String id;
    /**
     * Kept separate from id. The class never relates the two, so use whichever one the consumer
     * expects.
     */
    private String objectId;
    private String title;
    private String subTitle;
    private String img;
    private String square;
    private String packageName;
    private String packageOnline;
    /**
     * This top-level price sits beside goodsEntity's goodsPrice and goodsSpecialPrice. Nothing
     * here picks between them, so the caller decides which to show.
     */
    private String price;
    private String isFree;
    private String isHot;
    private String onnew;
    private String online;
    private String endTime;
    private String clazzCount;
    private String videoCount;
    private String showPlayCount;
    /**
     * Both nested objects stay null unless filled. Guard getTeacher() and getGoodsEntity() before
     * reading through them.
     */
    private TeacherBean teacher;
    private GoodsEntityBean goodsEntity;

    public String getId() {
        return id;
    }

    public String getObjectId() {
        return objectId;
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

    public String getPackageName() {
        return packageName;
    }

    public String getPackageOnline() {
        return packageOnline;
    }

    public String getPrice() {
        return price;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getOnnew() {
        return onnew;
    }

    public String getOnline() {
        return online;
    }

    public String getEndTime() {
        return endTime;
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

    public TeacherBean getTeacher() {
        return teacher;
    }

    public GoodsEntityBean getGoodsEntity() {
        return goodsEntity;
    }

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
     * Has the same three fields as the goods type in HotClassBean, but it is a separate class, so
     * instances cannot be swapped for each other.
     */
    public static class GoodsEntityBean {
        private String goodsPrice;
        private String goodsSpecialPrice;
        private String goodsAngelFee;

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsSpecialPrice() {
            return goodsSpecialPrice;
        }

        public String getGoodsAngelFee() {
            return goodsAngelFee;
        }
    }
}
