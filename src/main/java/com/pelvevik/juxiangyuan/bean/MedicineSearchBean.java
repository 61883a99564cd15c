/*
 * A read-only pair of an id and a mingcheng string, each null unless filled.
 */
package com.pelvevik.juxiangyuan.bean;

public class MedicineSearchBean {
    private String id;
    private String mingcheng;

    public String getId() {
        return id;
    }

    public String getMingcheng() {
        return mingcheng;
    }
}
