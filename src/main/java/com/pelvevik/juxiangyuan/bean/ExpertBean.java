/*
 * Describes one expert profile as strings: name, img, label, school, content, isFan, delFlag,
 * clazzNum and clazzShowNum. It also holds a list of CourseOtherBean entries. Every member is
 * read-only here.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class ExpertBean {
    private String name;
    private String img;
    private String label;
    private String school;
    private String content;
    private String isFan;
    private String delFlag;
    private String clazzNum;
    private String clazzShowNum;
    /**
     * Nothing here initialises this list, so it is null unless filled. Check for null before
     * iterating.
     */
    private List<CourseOtherBean> clazzs;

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

    public String getContent() {
        return content;
    }

    public String getIsFan() {
        return isFan;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getClazzNum() {
        return clazzNum;
    }

    public String getClazzShowNum() {
        return clazzShowNum;
    }

    public List<CourseOtherBean> getClazzs() {
        return clazzs;
    }
}
