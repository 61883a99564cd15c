// Replacement for FloatingView 1.x (imuxuan, not served): a view that can be dragged over its
// parent, snaps to the nearer side edge when released, and reports taps.
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class FloatingMagnetView extends FrameLayout {
    private final int touchSlop;
    private MagnetViewListener listener;
    private float downRawX, downRawY, startX, startY;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.listener = listener;
    }

    /** Tells the listener that the view is going away. */
    public void onRemove() {
        if (listener != null) {
            listener.onRemove(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            if (dragging) {
                moveToEdge();
            } else if (listener != null) {
                listener.onClick(this);
            }
            dragging = false;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downRawX;
                float dy = ev.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging && getParent() instanceof View) {
                    View parent = (View) getParent();
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                }
                break;
            default:
                break;
        }
    }

    private void moveToEdge() {
        if (getParent() instanceof View) {
            int parentWidth = ((View) getParent()).getWidth();
            // The view snaps flush to the left or right edge; the library leaves a small margin
            // from the edge.
            float target = getX() + getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - getWidth();
            animate().x(target).setDuration(200).start();
        }
    }
}
