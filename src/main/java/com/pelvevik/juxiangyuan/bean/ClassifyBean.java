/*
 * Serializable category node with a list of second-level entries. regionName, parentId and rTYpe
 * are public and writable.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifyBean implements Serializable {
    private String regionId;
    public String regionName;
    public String parentId;
    /**
     * Has no getter, so it is read through the public field.
     */
    public String rTYpe;
    /**
     * Neither constructor sets it and there is no setter, so it stays null unless set by
     * reflection.
     */
    private List<ClassifySecondBean> childrenList;

    /**
     * Sets only the name; regionId, parentId and rTYpe stay null.
     */
    public ClassifyBean(String regionName) {
        this.regionName = regionName;
    }

    /**
     * Still leaves regionId null.
     */
    public ClassifyBean(String regionName, String parentId, String rTYpe) {
        this.regionName = regionName;
        this.parentId = parentId;
        this.rTYpe = rTYpe;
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

    public List<ClassifySecondBean> getChildrenList() {
        return childrenList;
    }
}
