/*
 * Draws the shade and the hole itself and lays out one LinearLayout of guide views beside the
 * target. The Builder writes straight into the private fields, and build() fills the column.
 * show() attaches the view to the activity's content frame, and every layout pass reads the
 * target's window position again to place the hole and the column. hide() detaches the view and
 * empties the column.
 */
package com.pelvevik.juxiangyuan.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * First-run guide: a shaded layer over the whole screen with a hole (circle or rounded
 * rectangle) around one target view, and next to it a column of guide views (arrow, text
 * picture, "got it" button). A tap anywhere calls the click callback, or closes the guide when
 * there is none. Built with {@link Builder}.
 */
public class GuideView extends FrameLayout {

    public enum Direction {
        TOP, BOTTOM, RIGHT_BOTTOM
    }

    public enum MyShape {
        CIRCULAR, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    /**
     * CLEAR mode wipes the pixels it covers inside the offscreen layer; that is what cuts the
     * hole.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout guideColumn;
    private final RectF targetRect = new RectF();
    private View targetView;
    private View arrowView, textView, customView;
    private int offsetX, offsetY;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.CIRCULAR;
    private int radius;
    private boolean contain;
    /**
     * Default shade is black with alpha 0xCC, about 80 percent opaque.
     */
    private int bgColor = 0xCC000000;
    private OnClickCallback onClickCallback;

    private GuideView(Context context) {
        super(context);
        // Lets the view draw itself; ViewGroups skip their own drawing by default.
        setWillNotDraw(false);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        guideColumn = new LinearLayout(context);
        guideColumn.setOrientation(LinearLayout.VERTICAL);
        guideColumn.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(guideColumn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The overlay fills the content frame and is clickable, so taps never reach the views
        // beneath it while the guide is shown.
        setOnClickListener(v -> {
            if (onClickCallback != null) {
                onClickCallback.onClickedGuideView();
            } else {
                hide();
            }
        });
    }

    /**
     * Walks down the ContextWrapper chain, because a view's context may wrap the activity. It
     * returns null when no activity is found, and show() then does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void addGuide(View view) {
        if (view == null) {
            return;
        }
        // A view can have only one parent, so a guide view still held elsewhere is detached first;
        // without this, addView would throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        guideColumn.addView(view);
    }

    /**
     * Builds the guide column: arrow, text, button from the target outwards.
     */
    private void buildColumn() {
        // Starts from an empty column, so the order added below is the whole content.
        guideColumn.removeAllViews();
        // For TOP the column sits above the target, so the order is reversed to keep the arrow
        // nearest the target.
        if (direction == Direction.TOP) {
            addGuide(customView);
            addGuide(textView);
            addGuide(arrowView);
        } else {
            addGuide(arrowView);
            addGuide(textView);
            addGuide(customView);
        }
    }

    /**
     * Puts the guide over the activity's content.
     */
    public void show() {
        Activity activity = findActivity(getContext());
        // The parent check stops a second show() from adding the view twice.
        if (activity == null || getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the guide and frees its guide views, so they can be used by the next guide.
     */
    public void hide() {
        guideColumn.removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (targetView == null) {
            return;
        }
        // Both positions are in window coordinates, so their difference gives the target's place
        // inside this overlay, whatever lies between them in the hierarchy.
        int[] self = new int[2];
        int[] target = new int[2];
        getLocationInWindow(self);
        targetView.getLocationInWindow(target);
        float l = target[0] - self[0];
        float t = target[1] - self[1];
        targetRect.set(l, t, l + targetView.getWidth(), t + targetView.getHeight());

        int w = guideColumn.getMeasuredWidth();
        int h = guideColumn.getMeasuredHeight();
        // With contain, the column anchors to the target's top edge instead of its bottom, so it
        // lands over the target.
        float anchorBottom = contain ? targetRect.top : targetRect.bottom;
        float x;
        float y;
        switch (direction) {
            case TOP:
                x = targetRect.centerX() - w / 2f + offsetX;
                // The column ends offsetY above the target's top: with top 400, column height 150
                // and offsetY 20, y is 230.
                y = (contain ? targetRect.bottom : targetRect.top) - h - offsetY;
                break;
            case RIGHT_BOTTOM:
                // The column's left edge starts at the target's centre, so the column hangs down
                // and to the right.
                x = targetRect.centerX() + offsetX;
                y = anchorBottom + offsetY;
                break;
            default:
                x = targetRect.centerX() - w / 2f + offsetX;
                y = anchorBottom + offsetY;
                break;
        }
        // Keeps the column inside the overlay horizontally: in a 1080 px overlay, a 300 px wide
        // column computed at x 900 moves to 780, and a negative x becomes 0.
        x = Math.max(0, Math.min(x, getWidth() - w));
        guideColumn.layout((int) x, (int) y, (int) x + w, (int) y + h);
        // Redraws so the hole follows the target's new rectangle.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draws into an offscreen layer so CLEAR erases only the shade and not the activity
        // beneath; the hole stays transparent once the layer is composited.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(bgColor);
        if (targetView != null) {
            if (shape == MyShape.CIRCULAR) {
                // Without a radius, the circle's radius is half the larger side: a 200×80 target
                // gets radius 100.
                float r = radius > 0 ? radius : Math.max(targetRect.width(), targetRect.height()) / 2f;
                canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), r, clearPaint);
            } else {
                canvas.drawRoundRect(targetRect, radius, radius, clearPaint);
            }
        }
        canvas.restoreToCount(layer);
        // Children are drawn after the layer is restored, so the hole never erases the guide
        // views.
        super.dispatchDraw(canvas);
    }

    public static class Builder {
        /**
         * Setters write into this instance directly. Nothing takes effect until layout and draw,
         * except the guide views, which build() adds to the column.
         */
        private final GuideView guiderView;

        private Builder(Context context) {
            guiderView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guiderView.targetView = target;
            return this;
        }

        public Builder setArrowGuideView(View view) {
            guiderView.arrowView = view;
            return this;
        }

        public Builder setTextGuideView(View view) {
            guiderView.textView = view;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guiderView.customView = view;
            return this;
        }

        /**
         * Moves the guide column by x/y pixels away from the target.
         */
        public Builder setOffset(int x, int y) {
            guiderView.offsetX = x;
            guiderView.offsetY = y;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guiderView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guiderView.shape = shape;
            return this;
        }

        /**
         * Corner radius of the rectangular hole, or the radius of the round one.
         */
        public Builder setRadius(int radius) {
            guiderView.radius = radius;
            return this;
        }

        /**
         * true lays the guide column over the target instead of beside it.
         */
        public Builder setContain(boolean contain) {
            guiderView.contain = contain;
            return this;
        }

        public Builder setBgColor(int color) {
            guiderView.bgColor = color;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guiderView.onClickCallback = callback;
            return this;
        }

        /**
         * Call build() after setting the views and the direction, because the column's order is
         * fixed here.
         */
        public GuideView build() {
            guiderView.buildColumn();
            return guiderView;
        }
    }
}
