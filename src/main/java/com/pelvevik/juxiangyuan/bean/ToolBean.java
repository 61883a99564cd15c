/*
 * One tool entry: id, title and typeName text, readable through getters only.
 */
package com.pelvevik.juxiangyuan.bean;

public class ToolBean {
    private String id;
    private String title;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }
}
