/*
 * An image and a shipinUrl text value, read through getters.
 */
package com.pelvevik.juxiangyuan.bean;

public class TrailerBean {
    private String img;
    private String shipinUrl;

    public String getImg() {
        return img;
    }

    public String getShipinUrl() {
        return shipinUrl;
    }
}
