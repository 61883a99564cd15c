/*
 * Scrolls a RecyclerView so that the given position lands at the top edge.
 */
package com.pelvevik.juxiangyuan.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滚动到指定位置，并让该项置顶
 */
public class RecyclerViewScrollHelper {

    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Offset 0 lines the item up with the top, and grid managers take this branch too because
        // GridLayoutManager is a LinearLayoutManager. Plain scrollToPosition only scrolls until
        // the item is visible, which can leave it at the bottom.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
