/*
 * Measuring is overridden so the pager takes the height of one registered page, found by the index
 * last passed to updateHeight. Pages must be registered with setViewPosition first; an
 * unregistered index falls back to the normal ViewPager measure.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager inside a scroll view that takes the height of the page being shown. Each page
 * registers its root view with setViewPosition; updateHeight(position) re-measures to that page.
 */
public class MyMeasureHeightViewPager extends ViewPager {
    private final Map<Integer, View> mChildrenViews = new HashMap<>();
    private int current;

    public MyMeasureHeightViewPager(Context context) {
        super(context);
    }

    public MyMeasureHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(current);
        if (child != null) {
            // An unspecified height lets the page report its full content height, which then
            // becomes the pager's exact height: a page measuring 900 px makes the pager 900 px
            // tall.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Re-measures the pager to the height of the page at current (usually from onPageSelected).
     */
    public void updateHeight(int current) {
        this.current = current;
        requestLayout();
    }

    /**
     * Registers the root view of the page at position.
     */
    public void setViewPosition(View view, int position) {
        // A later call for the same position replaces the earlier view.
        mChildrenViews.put(position, view);
    }
}
