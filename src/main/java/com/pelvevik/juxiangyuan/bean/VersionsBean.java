/*
 * Holds a single des text value behind a getter.
 */
package com.pelvevik.juxiangyuan.bean;

public class VersionsBean {
    private String des;

    public String getDes() {
        return des;
    }
}
