/*
 * Describes one package with display text, prices, free and bought flags, timing values, counts
 * and a list of NewRecommendBean entries. All scalar values are Strings, so flags such as isFree
 * and isBuy are compared as text.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class PackageBean {
    private String id;
    private String name;
    private String title;
    private String img;
    private String des;
    private String price;
    private String markPrice;
    private String isFree;
    private String isBuy;
    private String aging;
    /**
     * endTime and aging are plain text; any date arithmetic needs parsing by the caller.
     */
    private String endTime;
    private String clazzCount;
    private String videoSum;
    /**
     * No shown code assigns it, so it can be null; check before iterating.
     */
    private List<NewRecommendBean> clazzList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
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

    public String getAging() {
        return aging;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getClazzCount() {
        return clazzCount;
    }

    public String getVideoSum() {
        return videoSum;
    }

    public List<NewRecommendBean> getClazzList() {
        return clazzList;
    }
}
