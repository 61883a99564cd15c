/*
 * Spaces the cells of a grid RecyclerView and fills the gaps with one colour. Builder gathers the
 * settings, and build copies them into final fields, so a built decoration never changes.
 * getItemOffsets reserves side and bottom gaps from each child's adapter position. onDraw then
 * colours the space that those offsets and the child's margins add around each child.
 */
package com.pelvevik.juxiangyuan.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid, painted in a colour: horizontalSpan between columns,
 * verticalSpan between rows, and below the last row only when showLastLine is set. Built with
 * {@link Builder}.
 */
public class MyGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * Scratch rect reused for every child in onDraw, so drawing allocates nothing.
     */
    private final Rect bounds = new Rect();
    private final float horizontalSpan;
    private final float verticalSpan;
    private final boolean showLastLine;

    private MyGridItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showLastLine = builder.showLastLine;
    }

    /**
     * A missing or non-grid layout manager counts as one column, which makes both side offsets
     * zero.
     */
    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    /**
     * The last row holds itemCount % spanCount items, or spanCount when that remainder is 0. With
     * 10 items in 3 columns it starts at 9; with 9 items it starts at 6.
     */
    private boolean isLastRow(int position, int spanCount, int itemCount) {
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position keeps the zeroed outRect that RecyclerView passes in,
        // so it gets no gap.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        // position % spanCount gives the right column only while every item takes one span.
        int column = position % spanCount;
        // each cell gives up its share so that all columns stay the same width
        outRect.left = (int) (column * horizontalSpan / spanCount);
        // With 3 columns and horizontalSpan 30, columns 0, 1 and 2 get left/right offsets of 0/20,
        // 10/10 and 20/0. Each cell loses 20, and every gap between neighbours totals 30.
        outRect.right = (int) (horizontalSpan - (column + 1) * horizontalSpan / spanCount);
        boolean last = isLastRow(position, spanCount, state.getItemCount());
        // No top offset is ever set, so nothing separates the first row from the top of the list.
        outRect.bottom = !last || showLastLine ? (int) verticalSpan : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = bounds;
            // offsets becomes the child's bounds grown by its margins and by every decoration's
            // insets.
            parent.getDecoratedBoundsWithMargins(child, offsets);
            // paint the whole decorated cell area around the child
            c.drawRect(offsets.left, offsets.top, offsets.right, child.getTop(), paint);
            // The side strips cover only the child's own height, so the corners already inside the
            // top and bottom bands are not painted twice.
            c.drawRect(offsets.left, child.getBottom(), offsets.right, offsets.bottom, paint);
            c.drawRect(offsets.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), offsets.right, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private float horizontalSpan;
        private float verticalSpan;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        /** @param span pixels */
        public Builder setHorizontalSpan(float span) {
            horizontalSpan = span;
            return this;
        }

        /** @param span a dimension resource, or pixels */
        public Builder setHorizontalSpan(int span) {
            horizontalSpan = DecorationSizes.toPixels(context, span);
            return this;
        }

        /** @param span pixels */
        public Builder setVerticalSpan(float span) {
            verticalSpan = span;
            return this;
        }

        /** @param span a dimension resource, or pixels */
        public Builder setVerticalSpan(int span) {
            verticalSpan = DecorationSizes.toPixels(context, span);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            showLastLine = show;
            return this;
        }

        public MyGridItemDecoration build() {
            return new MyGridItemDecoration(this);
        }
    }
}
