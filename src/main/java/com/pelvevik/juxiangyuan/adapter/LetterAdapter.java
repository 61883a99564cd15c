/*
 * Binds LetterBean names to a single-selection list. The row at mSelect gets color_44 text on
 * white, and the rest get color_77 on color_f4f. changeSelected rebinds every row only when the
 * selection moves.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.LetterBean;

import java.util.List;

public class LetterAdapter extends BaseQuickAdapter<LetterBean,BaseViewHolder> {

    private int mSelect=0;
    private TextView tv_name;
    public LetterAdapter(int layoutResId, @Nullable List<LetterBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, LetterBean item) {
        int position=helper.getAdapterPosition();
        helper.setText(R.id.tv_name,item.getName());
        // Holds only the most recently bound row's view; it is reassigned on every bind and used
        // within the same call.
        tv_name=helper.getView(R.id.tv_name);
        //选中样式
        if(mSelect == position){
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_44));
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
        }else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_77));
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_f4f));
        }
    }

    public void changeSelected(int positon) {
        if(positon != mSelect){
            mSelect = positon;
            notifyDataSetChanged();
        }
    }
}
