/*
 * Id, materTitle and image text for one entry; nothing here writes them, so they are only read.
 */
package com.pelvevik.juxiangyuan.bean;

public class SolicitationBean {
    private String id;
    private String materTitle;
    private String img;

    public String getId() {
        return id;
    }

    public String getMaterTitle() {
        return materTitle;
    }

    public String getImg() {
        return img;
    }
}
