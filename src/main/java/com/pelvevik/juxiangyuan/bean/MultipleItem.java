/*
 * A minimal MultiItemEntity that carries only an item type, fixed at construction, for adapters
 * that choose a layout by type.
 */
package com.pelvevik.juxiangyuan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {
    private int itemType;

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
