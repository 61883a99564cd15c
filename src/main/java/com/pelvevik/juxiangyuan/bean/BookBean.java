/*
 * Page record with title, content and its neighbouring pages. before and after are the same type,
 * so each can hold its own neighbours; either may be null.
 */
package com.pelvevik.juxiangyuan.bean;

public class BookBean {
    private String id;
    private String biaoti;
    private String neirong;
    private BookBean before;
    private BookBean after;

    public String getId() {
        return id;
    }

    public String getBiaoti() {
        return biaoti;
    }

    public String getNeirong() {
        return neirong;
    }

    public BookBean getBefore() {
        return before;
    }

    public BookBean getAfter() {
        return after;
    }
}
