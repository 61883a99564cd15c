/*
 * Shows tool type names in a list with one row highlighted as selected. mSelect holds the selected
 * adapter position and starts at the first row. convert gives the matching row the selected text
 * and background colors and every other row the plain ones. changeSelected moves the highlight.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.ToolBean;

import java.util.List;

public class NewToolAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {
    private int mSelect = 0;

    public NewToolAdapter(int layoutResId, @Nullable List<ToolBean> data) {
        super(layoutResId, data);
    }

    /**
     * Holds the most recently bound name view. It is reassigned on each bind and read only inside
     * convert.
     */
    private TextView tv_name;
    @Override
    protected void convert(BaseViewHolder helper, ToolBean item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_name, item.getTypeName());
        tv_name = (TextView) helper.getView(R.id.tv_name);
        if (mSelect == position) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_44));
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_77));
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_f4f));
        }
    }
    public void changeSelected(int positon) {
        // Selecting the current position again does nothing. Any real change rebinds every row,
        // which clears the old highlight and paints the new one.
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }
}
