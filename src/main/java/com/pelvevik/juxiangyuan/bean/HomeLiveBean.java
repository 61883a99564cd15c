/*
 * One live item: id, name, img, teacherName, teacherLable, iswrit, seedingStatus and
 * kuozhanSeedingUrl. All are strings read through getters. No member is set in this class, so any
 * field absent from the source stays null.
 */
package com.pelvevik.juxiangyuan.bean;

public class HomeLiveBean {
    private String id;
    private String name;
    private String img;
    private String teacherName;
    private String teacherLable;
    private String iswrit;
    private String seedingStatus;
    private String kuozhanSeedingUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherLable() {
        return teacherLable;
    }

    public String getIswrit() {
        return iswrit;
    }

    public String getSeedingStatus() {
        return seedingStatus;
    }

    public String getKuozhanSeedingUrl() {
        return kuozhanSeedingUrl;
    }
}
