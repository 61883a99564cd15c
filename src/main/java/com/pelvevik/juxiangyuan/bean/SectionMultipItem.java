/*
 * Mixes month section headers and HistoryDetailBean content rows in one sectioned, multi-type
 * list. A header is built with the first constructor and carries a month label and a more flag; a
 * content row is built with the second and carries the bean and one of the TEXT, IMG or IMG_TEXT
 * type codes.
 */
package com.pelvevik.juxiangyuan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class SectionMultipItem extends SectionMultiEntity<HistoryDetailBean> implements MultiItemEntity {

    public static final int TEXT = 1;
    public static final int IMG = 2;
    public static final int IMG_TEXT = 3;
    // 当前数据类型
    private int itemType;

    private String month; //月份
    //是否更多
    private boolean isMore;

    //子数据
    private HistoryDetailBean bean;

    /**
     * For a header, itemType stays 0 and bean stays null.
     */
    public SectionMultipItem(boolean isHeader, String header, String month, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
        this.month = month;
    }

    /**
     * The bean goes both to the superclass and to the local field, so getBean and the inherited
     * value start out the same; month stays null and isMore false.
     */
    public SectionMultipItem(int itemType, HistoryDetailBean bean) {
        super(bean);
        this.bean = bean;
        this.itemType = itemType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public HistoryDetailBean getBean() {
        return bean;
    }

    public void setBean(HistoryDetailBean bean) {
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The value is not checked against TEXT, IMG or IMG_TEXT.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
