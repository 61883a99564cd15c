/*
 * Shows BookFirstBean items as a single-choice list. Each row shows the item's cellJianjie text,
 * and the row whose position equals mSelect gets the selected background and white text.
 * changeSelected moves the highlight by redrawing all rows.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.BookFirstBean;

import java.util.List;

public class BookClassAdapter extends BaseQuickAdapter<BookFirstBean, BaseViewHolder> {
    private TextView textView;

    public BookClassAdapter(int layoutResId,
                            @Nullable List<BookFirstBean> data) {
        super(layoutResId, data);
    }

    /**
     * Highlighted position; it starts at 0, so the first row is selected before any tap.
     */
    private int mSelect = 0;
    @Override
    protected void convert(BaseViewHolder helper,BookFirstBean item) {
        int position = helper.getAdapterPosition();
        // Registers tv_classify as a child click target, so taps on it are reported to the
        // adapter's item child click listener.
        helper.setText(R.id.tv_classify, item.getCellJianjie()).addOnClickListener(R.id.tv_classify);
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
        // Selecting the position that is already highlighted does nothing, which avoids a full
        // redraw.
        if (positions != mSelect) {
            mSelect = positions;
            notifyDataSetChanged();
        }
    }

}
