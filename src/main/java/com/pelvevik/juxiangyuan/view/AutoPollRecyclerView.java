/*
 * Scrolling is driven by one Runnable that re-posts itself every 16 ms while both flags are set.
 * start() sets the flags and posts it, and stop() or a finger going down removes it. Lifting the
 * finger runs start() again.
 */
package com.pelvevik.juxiangyuan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls itself slowly and without end (a ticker of winners) between start()
 * and stop(); touching it pauses the scrolling.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Delay in milliseconds between steps, about one frame at 60 Hz; at 2 px per step that is
     * roughly 125 px a second.
     */
    private static final long TIME_AUTO_POLL = 16;
    /**
     * running is true while a task is posted; canRun is set by start(), so that a touch release
     * can resume the scrolling.
     */
    private boolean running;
    private boolean canRun;
    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                // Moves 2 px on each axis; only the axis the layout manager can scroll actually
                // moves.
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing the pending task first means two start() calls never leave two copies of the
        // task posted, which would double the speed.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    removeCallbacks(autoPollTask);
                    running = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
