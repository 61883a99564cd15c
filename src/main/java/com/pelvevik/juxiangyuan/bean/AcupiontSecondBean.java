/*
 * Holds one book chapter in read-only fields set only by the constructor. It also holds a list of
 * the same type, so chapters can nest to any depth. It implements MultiItemEntity, the
 * BaseRecyclerViewAdapterHelper interface through which a multi-type adapter asks each item for
 * its view type.
 */
package com.pelvevik.juxiangyuan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AcupiontSecondBean implements MultiItemEntity {
    private String id;
    private String createTime;
    private String updateTime;
    private String delFlag;
    private String bookId;
    private String chapterName;
    private String indexHtml;
    private String parentId;
    private List<AcupiontSecondBean> childChapters;
    private String parentName;
    private String content;

    /**
     * Stores all eleven values as given, without checks. childChapters keeps the caller's list
     * reference, so later changes to that list show through getChildChapters.
     */
    public AcupiontSecondBean(String id, String createTime, String updateTime, String delFlag, String bookId, String chapterName, String indexHtml, String parentId, List<AcupiontSecondBean> childChapters, String parentName, String content) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.delFlag = delFlag;
        this.bookId = bookId;
        this.chapterName = chapterName;
        this.indexHtml = indexHtml;
        this.parentId = parentId;
        this.childChapters = childChapters;
        this.parentName = parentName;
        this.content = content;
    }

    // 二级条目, 对应 Expandable*Adapter.TYPE_LEVEL_1
    @Override
    public int getItemType() {
        // The same for every instance, whatever its depth or children, so nested children also
        // report 1.
        return 1;
    }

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

    /**
     * Null if the constructor got null, so check before iterating.
     */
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
