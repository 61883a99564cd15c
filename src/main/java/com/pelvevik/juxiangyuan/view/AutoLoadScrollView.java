/*
 * onScrollChanged first passes the position to ScrollViewListener, then runs the bottom check with
 * the same OnLoadMoreListener type that AutoLoadRecyclerView uses.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position and, while loading is enabled, asks for the next
 * page when it reaches the bottom. Loading switches itself off on each request; the screen turns
 * it back on with setLoadEnable(true) when another page may follow.
 */
public class AutoLoadScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;
    private AutoLoadRecyclerView.OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts false, so no page is requested until the screen calls setLoadEnable(true).
     */
    private boolean loadEnable;

    public interface ScrollViewListener {
        void onScrollChanged(AutoLoadScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public AutoLoadScrollView(Context context) {
        super(context);
    }

    public AutoLoadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setOnLoadMoreListener(AutoLoadRecyclerView.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        // A ScrollView holds one child, and that child's measured height is the full content
        // height.
        View child = getChildAt(0);
        // Only downward scrolls count; with a view height of 800 and content of 2000, it triggers
        // once y reaches 1190.
        if (loadEnable && onLoadMoreListener != null && child != null && y > oldy
                && y + getHeight() >= child.getMeasuredHeight() - 10) {
            // Turned off before the call so further scroll events while the page loads do not
            // request it again.
            loadEnable = false;
            onLoadMoreListener.onLoadMore();
        }
    }
}
