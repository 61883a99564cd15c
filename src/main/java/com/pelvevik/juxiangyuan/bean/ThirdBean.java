/*
 * Represents a third-level menu entry from a book: its title and content, the ids bm2 to bm4,
 * child items and the previous and next pages, all set in one constructor call.
 */
package com.pelvevik.juxiangyuan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 三级分类菜单
 */
public class ThirdBean implements MultiItemEntity {

    public String id;

    //创建时间
    public String createTime;

    //更新时间
    public String updateTime;

    //父type
    public String typeid;

    //标题
    public String biaoti;

    //内容
    public String neirong;

    //书籍的 id
    public String bm2;

    //书的 id
    public String bm3;

    //小节的 id
    public String bm4;

    //三级目录
    public List<BookMenuSecondBean> childs;

    //上一页
    public BookBean before;

    //下一页
    public BookBean after;


    public ThirdBean(String id, String createTime, String updateTime, String typeid, String biaoti, String neirong, String bm2, String bm3, String bm4, List<BookMenuSecondBean> childs, BookBean before, BookBean after) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.typeid = typeid;
        this.biaoti = biaoti;
        this.neirong = neirong;
        this.bm2 = bm2;
        this.bm3 = bm3;
        this.bm4 = bm4;
        this.childs = childs;
        this.before = before;
        this.after = after;
    }

    /**
     * Always returns 2, so every ThirdBean shares one view type in a multi-item adapter, whatever
     * its data.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
