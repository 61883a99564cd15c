/*
 * Passes its arguments unchanged to GridLayoutManager. The only change is that the list never
 * scrolls vertically, so vertical drags go to the enclosing scrolling parent.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that lays out all of its rows (the list wraps its content) and leaves scrolling to the
 * page around it, for picture grids inside scrolling forms.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
