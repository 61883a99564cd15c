/*
 * Serializable second-level category entry with read-only id, name, parent, content and type
 * strings.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class ClassifySecondBean implements Serializable {
    private String regionId;
    private String regionName;
    private String parentId;
    private String content;
    private String scoreGoodsType;

    /**
     * Only regionName is set; every other getter returns null for objects built here.
     */
    public ClassifySecondBean(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getContent() {
        return content;
    }

    public String getScoreGoodsType() {
        return scoreGoodsType;
    }
}
