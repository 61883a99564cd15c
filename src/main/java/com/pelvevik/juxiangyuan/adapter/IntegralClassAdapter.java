/*
 * Shows a row of category labels with one highlighted, tracked as the selected adapter position.
 * Clicks on a label go to the base adapter's child-click listener, and callers move the highlight
 * with changeSelected.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.ClassifySecondBean;

import java.util.List;

public class IntegralClassAdapter extends BaseQuickAdapter<ClassifySecondBean, BaseViewHolder> {

    /**
     * Position of the highlighted row; it starts at 0, so the first item is selected before any
     * call.
     */
    private int mSelect = 0;
    private TextView textView;

    public IntegralClassAdapter(int layoutResId, @Nullable List<ClassifySecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifySecondBean item) {
        // The position is read on each bind, so a recycled holder is styled for the row it now
        // shows.
        final int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_classify, item.getContent()).addOnClickListener(R.id.tv_classify);
        textView = helper.getView(R.id.tv_classify);
        if (mSelect == position) {
            textView.setBackgroundResource(R.drawable.classify_select_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_white));
        } else {
            textView.setBackgroundResource(R.drawable.classify_normal_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_6f));
        }
    }

    /**
     * Passing the current selection does nothing; otherwise every row is rebound, so both the old
     * and the new row change style.
     */
    public void changeSelected(int positon) {
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }
}
