/*
 * A read-only pair of an id and a chapterName, both strings.
 */
package com.pelvevik.juxiangyuan.bean;

public class DietSearchBean {
    private String id;
    private String chapterName;

    public String getId() {
        return id;
    }

    public String getChapterName() {
        return chapterName;
    }
}
