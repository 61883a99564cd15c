/*
 * Posts the spinner changes to the view's message queue, so they take effect even when called
 * before the view is laid out.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout with helpers to start a refresh from code (spinner shown and the listener
 * run) and to stop it once the data has arrived.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRefresh(OnRefreshListener listener) {
        post(() -> setRefreshing(true));
        // The listener runs at once and synchronously, before the posted spinner appears.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        post(() -> setRefreshing(false));
    }
}
