/*
 * Read-only holder for a title, subtitle, square and online value, all Strings with no setters;
 * callers parse any numeric value themselves.
 */
package com.pelvevik.juxiangyuan.bean;

public class SeedingGroupBean {
    private String title;
    private String subTitle;
    private String square;
    private String online;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSquare() {
        return square;
    }

    public String getOnline() {
        return online;
    }
}
