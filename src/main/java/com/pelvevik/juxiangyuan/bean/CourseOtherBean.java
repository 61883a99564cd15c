/*
 * Read-only summary of another course: id, title, subtitle, image and play count, all as strings.
 */
package com.pelvevik.juxiangyuan.bean;

public class CourseOtherBean {
    private String id;
    private String title;
    private String subTitle;
    private String img;
    private String showPlayCount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImg() {
        return img;
    }

    public String getShowPlayCount() {
        return showPlayCount;
    }
}
