/*
 * Represents a top-level chapter in an expandable list, holding the chapter name, book id, parent
 * id and name, index HTML, content and its child chapters. getLevel and getItemType both return 0,
 * so every instance sits at the first level with one item type.
 */
package com.pelvevik.juxiangyuan.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FirstDrugBean extends AbstractExpandableItem<AcupiontSecondBean> implements MultiItemEntity {
    public String id;
    public String createTime;
    public String updateTime;
    public String delFlag;
    public String bookId;
    public String chapterName;
    public String indexHtml;
    public String parentId;
    public List<AcupiontSecondBean> childChapters;

    public FirstDrugBean(String id, String createTime, String updateTime, String delFlag, String bookId, String chapterName, String indexHtml, String parentId, List<AcupiontSecondBean> childChapters, String parentName, String content) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.delFlag = delFlag;
        this.bookId = bookId;
        this.chapterName = chapterName;
        this.indexHtml = indexHtml;
        this.parentId = parentId;
        // childChapters is stored only as a field; the constructor does not register these
        // chapters as sub items of the expandable base.
        this.childChapters = childChapters;
        this.parentName = parentName;
        this.content = content;

    }

    public String parentName;

    public String content;

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }


}
