/*
 * Single-choice list of ClassifySecondBean regions. Each row shows the region name; the row at
 * position mSelect gets the selected background and white text, and the rest get the normal
 * background and color_6f text. changeSelected moves the highlight.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.ClassifySecondBean;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<ClassifySecondBean, BaseViewHolder> {

    private TextView textView;

    public ClassifyAdapter(int layoutResId, @Nullable List<ClassifySecondBean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at 0, so the first region is highlighted until another one is chosen.
     */
    private int mSelect = 0;
    @Override
    protected void convert(BaseViewHolder helper, ClassifySecondBean item) {
        int position = helper.getAdapterPosition();
        // Taps on tv_classify are reported through the adapter's item child click listener.
        helper.setText(R.id.tv_classify, item.getRegionName()).addOnClickListener(R.id.tv_classify);
        textView = helper.getView(R.id.tv_classify);
        if (mSelect == position) {
            textView.setBackgroundResource(R.drawable.classify_select_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_white));
        } else {
            textView.setBackgroundResource(R.drawable.classify_normal_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_6f));
        }
    }
     //刷新数据
    public void changeSelected(int positions) {
        // Only a new position triggers the full redraw.
        if (positions != mSelect) {
            mSelect = positions;
            notifyDataSetChanged();
        }
    }

}
