/*
 * Measures the list at the full height of all its items by swapping the parent's height constraint
 * for a very large AT_MOST bound, so a list nested in a ScrollView shows every row.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可以自适应显示高度的recyclerview
 * （ScrollView嵌套RecyclerView展示全部列表）
 */
public class YRecyclerView extends RecyclerView {
    public YRecyclerView(@NonNull Context context) {
        super(context);
    }

    public YRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, whose top two bits
        // hold the mode, so a larger size would spill into the mode bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
