/*
 * Adds no behaviour of its own; the three constructors pass their arguments straight to the
 * parent, so the view inflates from layouts with or without a style attribute.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RecyclerView used inside scroll views across the app; it is the full-height list of
 * YRecyclerView under the name the layouts and screens use.
 */
public class MyRecyclerView extends YRecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
