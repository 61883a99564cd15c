/*
 * Holds a name and img with getters, plus a public goToType field that is read and written
 * directly.
 */
package com.pelvevik.juxiangyuan.bean;

public class IconBean {
    private String name;
    private String img;
    public String goToType;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
