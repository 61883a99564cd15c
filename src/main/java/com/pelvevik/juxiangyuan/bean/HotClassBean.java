/*
 * Mirrors a nested structure: the outer object holds a DataBean, which holds a list of ListBean
 * entries. Each ListBean carries its own TeacherBean and GoodsEntityBean. ListBean mixes String
 * fields with int fields. An unfilled int reads as 0, while an unfilled String or object reads as
 * null.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class HotClassBean {
    private DataBean data;

    /**
     * Declared static, so instances need no enclosing HotClassBean.
     */
    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean {
            private String id;
            private String title;
            private String subTitle;
            private String img;
            private String square;
            private String packageName;
            private String clazzCount;
            private String endTime;
            /**
             * These are primitive ints, so an unset value reads as 0 and cannot be told apart from
             * a real 0.
             */
            private int showPlayCount;
            private int videoCount;
            /**
             * isFree, isHot and onnew are ints here but Strings in LiveListBean and
             * NewRecommendBean. Compare them against numbers, not text.
             */
            private int isFree;
            private int isHot;
            private int onnew;
            /**
             * Both nested objects stay null unless filled. Check them before reading name, label
             * or any price.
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

            public String getPackageName() {
                return packageName;
            }

            public String getClazzCount() {
                return clazzCount;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getShowPlayCount() {
                return showPlayCount;
            }

            public int getVideoCount() {
                return videoCount;
            }

            public int getIsFree() {
                return isFree;
            }

            public int getIsHot() {
                return isHot;
            }

            public int getOnnew() {
                return onnew;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public GoodsEntityBean getGoodsEntity() {
                return goodsEntity;
            }

            /**
             * Holds only name and label. It is a separate type from the teacher classes nested in
             * other beans, even though the fields match.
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
             * All three prices are strings. Any arithmetic or comparison needs them parsed first,
             * and the caller must handle null or non-numeric text.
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
    }
}
