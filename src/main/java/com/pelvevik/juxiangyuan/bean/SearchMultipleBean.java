/*
 * Search result row for a multi-type list. itemType picks the row's view type, and spanSize is
 * stored for callers but not read here; the remaining fields carry the result's text, images and
 * link. Constructors fix all values, since there are no setters.
 */
package com.pelvevik.juxiangyuan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchMultipleBean implements MultiItemEntity {
    private String id;
    private String materTitle;
    private String content;
    private String createTime;
    private String showPlayCount;
    private String img;
    private String jumpUrl;
    private List<String> imgs;

    /**
     * Returned by getItemType, which MultiItemEntity requires for choosing the row's layout.
     */
    private int itemType;
    private int spanSize;

    /**
     * Leaves img null. Several String parameters sit side by side (materTitle, content,
     * createTime, showPlayCount, then id, jumpUrl), so swapped arguments still compile; keep this
     * order.
     */
    public SearchMultipleBean(int itemType, int spanSize, String materTitle, String content, String createTime, String showPlayCount, List<String> imgs, String id, String jumpUrl) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.materTitle = materTitle;
        this.content = content;
        this.createTime = createTime;
        this.showPlayCount = showPlayCount;
        this.imgs = imgs;
        this.id = id;
        this.jumpUrl = jumpUrl;
    }

    public SearchMultipleBean(int itemType, int spanSize, String materTitle, String content, String createTime, String showPlayCount, List<String> imgs, String id, String img, String jumpUrl) {
        // Sets the shared fields through the other constructor first, then adds img; in this
        // signature img comes before jumpUrl.
        this(itemType, spanSize, materTitle, content, createTime, showPlayCount, imgs, id, jumpUrl);
        this.img = img;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getId() {
        return id;
    }

    public String getMaterTitle() {
        return materTitle;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getShowPlayCount() {
        return showPlayCount;
    }

    public String getImg() {
        return img;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
