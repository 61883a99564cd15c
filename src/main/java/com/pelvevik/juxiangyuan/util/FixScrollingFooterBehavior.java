/*
 * Keeps the scrolling content view's bottom padding equal to how far the app bar can still
 * collapse, so content pushed down by the app bar can still reach the bottom. On each app bar
 * move, the parent behavior positions the child first, then this class recomputes and applies the
 * padding.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 描述: 根据 AppBarLayout 的滚动位置调整内容视图的底部内边距。
 */
public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
    }

    /**
     * CoordinatorLayout needs this constructor to create the behavior from an XML layout_behavior
     * attribute.
     */
    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        final boolean handled = super.onDependentViewChanged(parent, child, dependency);
        final int bottom = calculateBottomPadding(appBarLayout);
        boolean changed = false;
        if (bottom != child.getPaddingBottom()) {
            changed = true;
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), bottom);
        }
        if (changed) {
            child.requestLayout();
        }
        return changed || handled;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // Top runs from 0 when the app bar is fully expanded to minus the scroll range when it is
        // collapsed. With a range of 200, top 0 gives padding 200 and top -200 gives 0.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
