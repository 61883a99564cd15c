/*
 * Groups several configuration lists, each a List of ItemBean, plus an iconNum value kept as text.
 * Each ItemBean holds title, subtitle, content, a display title, a path and an objectStr, so one
 * item type serves every list.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class RulesBean {
    private String iconNum;
    /**
     * Any list can be null when never assigned; getters return the stored list itself, so changes
     * made through a returned list affect this bean.
     */
    private List<ItemBean> mainIcon;
    private List<ItemBean> mainIcon0324;
    private List<ItemBean> mainIconXY;
    private List<ItemBean> main4Cifi;
    private List<ItemBean> angleRule;
    private List<ItemBean> vipRule;
    private List<ItemBean> angleMsg;

    public String getIconNum() {
        return iconNum;
    }

    public List<ItemBean> getMainIcon() {
        return mainIcon;
    }

    public List<ItemBean> getMainIcon0324() {
        return mainIcon0324;
    }

    public List<ItemBean> getMainIconXY() {
        return mainIconXY;
    }

    public List<ItemBean> getMain4Cifi() {
        return main4Cifi;
    }

    public List<ItemBean> getAngleRule() {
        return angleRule;
    }

    public List<ItemBean> getVipRule() {
        return vipRule;
    }

    public List<ItemBean> getAngleMsg() {
        return angleMsg;
    }

    /**
     * Static, so items can be created without an enclosing RulesBean.
     */
    public static class ItemBean {
        private String title;
        private String subTitle;
        private String content;
        private String showTitle;
        private String path;
        private String objectStr;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getContent() {
            return content;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public String getPath() {
            return path;
        }

        public String getObjectStr() {
            return objectStr;
        }
    }
}
