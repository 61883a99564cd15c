/*
 * Title, text and images, each a single String, set once by the constructor and only read
 * afterwards.
 */
package com.pelvevik.juxiangyuan.bean;

public class ToAmbBean {
    private String title;
    private String text;
    private String images;

    public ToAmbBean(String title, String text, String images) {
        this.title = title;
        this.text = text;
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImages() {
        return images;
    }
}
