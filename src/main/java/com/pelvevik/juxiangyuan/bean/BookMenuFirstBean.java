/*
 * Read-only menu node. Its childs are BookMenuSecondBean items, whose own childs are
 * BookMenuFirstBean again, so the two types alternate level by level. before and after hold the
 * neighbouring pages as BookBean.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class BookMenuFirstBean {
    private String id;
    private String createTime;
    private String updateTime;
    private String typeid;
    private String biaoti;
    private String neirong;
    /**
     * bm2 to bm4 are opaque strings that the class only passes through.
     */
    private String bm2;
    private String bm3;
    private String bm4;
    /**
     * May be null; callers must check before walking down a level.
     */
    private List<BookMenuSecondBean> childs;
    private BookBean before;
    private BookBean after;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getBiaoti() {
        return biaoti;
    }

    public String getNeirong() {
        return neirong;
    }

    public String getBm2() {
        return bm2;
    }

    public String getBm3() {
        return bm3;
    }

    public String getBm4() {
        return bm4;
    }

    public List<BookMenuSecondBean> getChilds() {
        return childs;
    }

    public BookBean getBefore() {
        return before;
    }

    public BookBean getAfter() {
        return after;
    }
}
