/*
 * Title and content text for one entry, read through getters.
 */
package com.pelvevik.juxiangyuan.bean;

public class ToolInfoBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
