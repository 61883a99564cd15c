/*
 * Acts as a level-one node in an expandable, multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library, with ThirdBean items as its expandable children. It also
 * keeps its own childs list and before and after BookBean references, all set through the
 * constructor.
 */
package com.pelvevik.juxiangyuan.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SecondBean extends AbstractExpandableItem<ThirdBean> implements MultiItemEntity {

    public String id;
    public String createTime;  //创建时间
    public String updateTime; //更新时间
    public String typeid;  //类型id
    public String biaoti;  //标题
    public String neirong;  //内容
    public String bm2;
    public String bm3;
    public String bm4;


    public BookBean before;
    public BookBean after;

    /**
     * childs is separate from the ThirdBean sub-items that AbstractExpandableItem keeps.
     */
    public List<BookMenuFirstBean> childs; //子集


    /**
     * Stores every argument as given; note that childs comes before before and after in the
     * parameter order.
     */
    public SecondBean(String id, String createTime, String updateTime, String typeid, String biaoti, String neirong, String bm2, String bm3, String bm4, List<BookMenuFirstBean> childs, BookBean before, BookBean after) {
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
     * Level 1 tells the adapter where this node sits in the expand and collapse tree.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    /**
     * Type 1 picks the layout the adapter registered for this bean.
     */
    @Override
    public int getItemType() {
        return 1;
    }


}
