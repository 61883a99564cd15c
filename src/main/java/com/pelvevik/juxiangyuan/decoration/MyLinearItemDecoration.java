/*
 * Draws a coloured divider below the rows of a vertical RecyclerView. hasDivider decides from the
 * adapter position and showLastLine which rows get one. getItemOffsets reserves span pixels under
 * those rows, and onDraw fills that same band. Both must keep using hasDivider, or the painted
 * bands and the reserved gaps stop lining up.
 */
package com.pelvevik.juxiangyuan.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a vertical list: a band of span pixels in a colour below each row, below the last
 * row only when showLastLine is set. Built with {@link Builder}.
 */
public class MyLinearItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final float span;
    private final boolean showLastLine;

    private MyLinearItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        span = builder.span;
        showLastLine = builder.showLastLine;
    }

    /**
     * With 5 items and showLastLine off, positions 0 to 3 get a divider and position 4 does not. A
     * child with no adapter position never gets one.
     */
    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && (showLastLine || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Sets all four sides, so only the bottom can ever be non-zero.
        outRect.set(0, 0, 0, hasDivider(view, parent, state) ? (int) span : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Dividers span the parent's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent, state)) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The band starts below the bottom margin, where the reserved gap begins, and adds
                // translationY so it moves with an animating child. Bottom 200, margin 4,
                // translation 0 and span 2 give a band from 204 to 206.
                float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                c.drawRect(left, top, right, top + span, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private float span;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        /** @param span pixels */
        public Builder setSpan(float span) {
            this.span = span;
            return this;
        }

        /** @param span a dimension resource, or pixels */
        public Builder setSpan(int span) {
            this.span = DecorationSizes.toPixels(context, span);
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

        public MyLinearItemDecoration build() {
            return new MyLinearItemDecoration(this);
        }
    }
}
