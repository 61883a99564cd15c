/*
 * Read-only top-level chapter record. It has no setters and only the implicit no-arg constructor,
 * so its fields are set through reflection, for example by a JSON library, or stay null. Its
 * fields match AcupiontSecondBean, but it does not implement MultiItemEntity.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class AcupointBean {
    private String id;
    private String createTime;
    private String updateTime;
    private String delFlag;
    private String bookId;
    private String chapterName;
    private String indexHtml;
    private String parentId;
    /**
     * Children are AcupiontSecondBean items, so they can go straight to an adapter as typed
     * entries. May be null.
     */
    private List<AcupiontSecondBean> childChapters;
    private String parentName;
    private String content;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getIndexHtml() {
        return indexHtml;
    }

    public String getParentId() {
        return parentId;
    }

    public List<AcupiontSecondBean> getChildChapters() {
        return childChapters;
    }

    public String getParentName() {
        return parentName;
    }

    public String getContent() {
        return content;
    }
}
