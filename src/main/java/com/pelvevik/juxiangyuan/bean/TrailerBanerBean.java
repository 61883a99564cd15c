/*
 * One banner: name, image URL, a goToType and goToObject pair, start and dead times, and a
 * limitRule, all as text.
 */
package com.pelvevik.juxiangyuan.bean;

public class TrailerBanerBean {
    private String name;
    private String imgUrl;
    private String goToType;
    private String goToObject;
    /**
     * startTime and deadTime are text; comparing them with the clock needs parsing by the caller.
     */
    private String startTime;
    private String deadTime;
    private String limitRule;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGoToType() {
        return goToType;
    }

    public String getGoToObject() {
        return goToObject;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public String getLimitRule() {
        return limitRule;
    }
}
