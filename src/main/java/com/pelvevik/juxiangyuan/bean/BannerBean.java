/*
 * Mutable banner record with a getter and setter per field. All values are strings, and none of
 * the accessors parse or validate anything.
 */
package com.pelvevik.juxiangyuan.bean;

public class BannerBean {
    private String name;
    private String imgUrl;
    /**
     * Read together with goToObject, and the class checks neither of them, so the caller decides
     * what each goToType value means.
     */
    private String goToType;
    private String goToObject;
    /**
     * The start and end times are plain strings. Nothing here compares them with the clock, so the
     * caller must decide whether a banner is currently valid.
     */
    private String startTime;
    private String deadTime;
    private String limitRule;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoToType() {
        return goToType;
    }

    public void setGoToType(String goToType) {
        this.goToType = goToType;
    }

    public String getGoToObject() {
        return goToObject;
    }

    public void setGoToObject(String goToObject) {
        this.goToObject = goToObject;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(String deadTime) {
        this.deadTime = deadTime;
    }

    public String getLimitRule() {
        return limitRule;
    }

    /**
     * Stored as given; the rule's format is never interpreted here.
     */
    public void setLimitRule(String limitRule) {
        this.limitRule = limitRule;
    }
}
