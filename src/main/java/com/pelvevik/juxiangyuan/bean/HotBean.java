/*
 * An id and name pair. Both fields are public and also have getters.
 */
package com.pelvevik.juxiangyuan.bean;

public class HotBean {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
