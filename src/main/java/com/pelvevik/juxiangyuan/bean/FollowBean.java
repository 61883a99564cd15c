/*
 * A read-only record of a followed entry: id, name, img, label and school. All are strings and
 * stay null unless filled from outside the class.
 */
package com.pelvevik.juxiangyuan.bean;

public class FollowBean {
    private String id;
    private String name;
    private String img;
    private String label;
    private String school;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getLabel() {
        return label;
    }

    public String getSchool() {
        return school;
    }
}
