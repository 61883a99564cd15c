/*
 * A read-only pair of indexImg and shortDes strings, each null unless filled from outside.
 */
package com.pelvevik.juxiangyuan.bean;

public class NightBean {
    private String indexImg;
    private String shortDes;

    public String getIndexImg() {
        return indexImg;
    }

    public String getShortDes() {
        return shortDes;
    }
}
