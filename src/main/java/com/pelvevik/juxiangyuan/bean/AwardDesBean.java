/*
 * Holds one description string, which has no setter or constructor here.
 */
package com.pelvevik.juxiangyuan.bean;

public class AwardDesBean {
    private String des;

    public String getDes() {
        return des;
    }
}
