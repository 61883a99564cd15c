/*
 * Binds chapter names into a side tab list and highlights the row whose adapter position equals
 * mSelect, with dark text on white, while every other row gets grey text on a light background.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.AcupiontSecondBean;

import java.util.List;

/**
 * 药物adapter 侧边tab栏
 */

public class DrugAdapter extends BaseQuickAdapter<AcupiontSecondBean,BaseViewHolder> {

    /**
     * Holds only the name view bound last; each bind overwrites it.
     */
    private TextView tv_name;
    /**
     * Index of the highlighted row; it starts at 0, so the first tab is highlighted before
     * changeSelected is ever called.
     */
    private int mSelect=0;
    public DrugAdapter(int layoutResId, @Nullable List<AcupiontSecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcupiontSecondBean item) {
        final int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_name,item.getChapterName());

        tv_name=helper.getView(R.id.tv_name);
        if(mSelect==position){
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_44));
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
        }else{
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_77));
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_f4f));
        }
    }

    /**
     * 改变选中项并刷新列表
     */
    public void changeSelected(int positions){ //刷新方法
        // Choosing the row that is already highlighted does nothing; otherwise the whole list is
        // rebound so both the old and the new row repaint.
        if(positions != mSelect){
            this.mSelect=positions;
            notifyDataSetChanged();
        }
    }
}
