/*
 * Represents a top-level entry in an expandable list, carrying id and time fields, typeid, biaoti,
 * neirong and three bm fields, its child entries in childs, and neighbouring before and after
 * BookBean records. Because getLevel and getItemType both return 0, every instance sits at the
 * first level with a single item type.
 */
package com.pelvevik.juxiangyuan.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FirstBean extends AbstractExpandableItem<SecondBean> implements MultiItemEntity {
    public String id;
    public String createTime;
    public String updateTime;
    public String typeid;
    public String biaoti;
    public String neirong;
    public String bm2;
    public String bm3;
    public String bm4;
    //第一层目录的children
    public List<BookMenuSecondBean> childs;
    //第一层上一套数据
    public BookBean before;
    //第一层下一套数据
    public BookBean after;

    public FirstBean(String id, String createTime, String updateTime, String typeid, String biaoti, String neirong, String bm2, String bm3, String bm4, List<BookMenuSecondBean> childs, BookBean before, BookBean after) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.typeid = typeid;
        this.biaoti = biaoti;
        this.neirong = neirong;
        this.bm2 = bm2;
        this.bm3 = bm3;
        this.bm4 = bm4;
        // childs is kept only as a field; the constructor does not add these entries as sub items
        // of the expandable base class.
        this.childs = childs;
        this.before = before;
        this.after = after;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }


}
