/*
 * Replaces the height spec with a very large AT_MOST limit, so the grid measures every row and
 * takes their full height.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that shows all of its cells at full height, for use inside a ScrollView.
 */
public class YGridView extends GridView {
    public YGridView(Context context) {
        super(context);
    }

    public YGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a measure spec hold the mode, so the size must fit in the low 30
        // bits; shifting MAX_VALUE right by 2 gives a size that fits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
