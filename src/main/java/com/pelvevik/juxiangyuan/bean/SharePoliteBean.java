/*
 * An id and content text pair, read only through getters.
 */
package com.pelvevik.juxiangyuan.bean;

public class SharePoliteBean {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
