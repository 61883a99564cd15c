/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x (not served): a row that holds sub-rows which
 * BaseMultiItemQuickAdapter can expand and collapse.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth in the tree, 0 for top rows. */
    int getLevel();
}
