/*
 * A list item that implements MultiItemEntity, so a multi-type adapter can choose its layout from
 * itemType. spanSize is carried alongside for grid use. It is built only through the two
 * constructors, and the longer one chains to the shorter before setting img. Nothing in the class
 * assigns content.
 */
package com.pelvevik.juxiangyuan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MedicineBean implements MultiItemEntity {
    private String id;
    private String materTitle;
    private String secTitle;
    private String showPlayCount;
    private String updateTime;
    private String img;
    private String jumpUrl;
    private String content;
    private List<String> imgs;

    private int itemType;
    private int spanSize;

    /**
     * Argument order differs from field order: imgs comes before id and jumpUrl. Most arguments
     * are Strings, so a swapped pair compiles without error.
     */
    public MedicineBean(int itemType, int spanSize, String materTitle, String secTitle, String showPlayCount, String updateTime, List<String> imgs, String id, String jumpUrl) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.materTitle = materTitle;
        this.secTitle = secTitle;
        this.showPlayCount = showPlayCount;
        this.updateTime = updateTime;
        this.imgs = imgs;
        this.id = id;
        this.jumpUrl = jumpUrl;
    }

    public MedicineBean(int itemType, int spanSize, String materTitle, String secTitle, String showPlayCount, String updateTime, List<String> imgs, String id, String img, String jumpUrl) {
        // Delegating first keeps all shared fields set in one place. img is the only extra field,
        // and it stays null when the shorter constructor is used.
        this(itemType, spanSize, materTitle, secTitle, showPlayCount, updateTime, imgs, id, jumpUrl);
        this.img = img;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returned as stored. The class never checks it against any column count.
     */
    public int getSpanSize() {
        return spanSize;
    }

    public String getId() {
        return id;
    }

    public String getMaterTitle() {
        return materTitle;
    }

    public String getSecTitle() {
        return secTitle;
    }

    public String getShowPlayCount() {
        return showPlayCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getImg() {
        return img;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
