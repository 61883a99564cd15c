/*
 * Detail of one session: id and clazzId, name, img, content, isFree, beginTime and kaikeTime,
 * seedingStatus, seedingCount, and two URLs, seedingUrl and kuozhanSeedingUrl. Every field is a
 * read-only string that stays null unless filled from outside. A caller choosing between the two
 * URLs must check each for null or empty.
 */
package com.pelvevik.juxiangyuan.bean;

public class LiveDetailToBean {
    private String id;
    private String kuozhanSeedingUrl;
    private String clazzId;
    private String name;
    private String img;
    private String content;
    private String isFree;
    private String beginTime;
    private String kaikeTime;
    private String seedingStatus;
    private String seedingUrl;
    private String seedingCount;

    public String getId() {
        return id;
    }

    public String getKuozhanSeedingUrl() {
        return kuozhanSeedingUrl;
    }

    public String getClazzId() {
        return clazzId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getKaikeTime() {
        return kaikeTime;
    }

    public String getSeedingStatus() {
        return seedingStatus;
    }

    public String getSeedingUrl() {
        return seedingUrl;
    }

    public String getSeedingCount() {
        return seedingCount;
    }
}
