/*
 * Title and content text; both fields are public and also have getters.
 */
package com.pelvevik.juxiangyuan.bean;

public class ShareBean {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
