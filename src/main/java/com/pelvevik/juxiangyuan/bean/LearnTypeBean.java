/*
 * A two-level tree: each instance has a name and a list of ChildrenBean, and each child carries an
 * id, name and parentId. Both levels are Serializable.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

public class LearnTypeBean implements Serializable {
    private String name;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * This class must stay Serializable. Otherwise, serializing a parent whose children list has
     * entries throws NotSerializableException.
     */
    public static class ChildrenBean implements Serializable {
        private String id;
        private String name;
        private String parentId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }
    }
}
