/*
 * Read-only holder for a name, the square and online values, and two count strings, clazzCountStr
 * and videoCountStr; every field is text with no setter.
 */
package com.pelvevik.juxiangyuan.bean;

public class PackageEntity {
    private String name;
    private String square;
    private String online;
    private String clazzCountStr;
    private String videoCountStr;

    public String getName() {
        return name;
    }

    public String getSquare() {
        return square;
    }

    public String getOnline() {
        return online;
    }

    public String getClazzCountStr() {
        return clazzCountStr;
    }

    public String getVideoCountStr() {
        return videoCountStr;
    }
}
