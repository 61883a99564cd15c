/*
 * Draws a left-hand list of category names and styles the selected row with a visible marker,
 * highlight text color, white background and bold type, while other rows use the plain style.
 * changeSelected moves the selection and redraws every row.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;

import java.util.List;

public class AllShopLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The selection starts at 0, so the first row is drawn as selected before any tap.
     */
    private int mSelect=0;
    private ImageView mIvSelect;
    private TextView tv_name;
    public AllShopLeftAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_name,item);
        // tv_name and mIvSelect are fields, but they are reassigned on every bind and used only
        // within this call.
        tv_name = (TextView) helper.getView(R.id.tv_name);
        mIvSelect= (ImageView) helper.getView(R.id.iv_select);
        //判断点击位置
        if(mSelect==position){
            mIvSelect.setVisibility(View.VISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.home_text));
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            mIvSelect.setVisibility(View.GONE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.content_text));
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.home_background));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 点击改变选中位置并刷新
     *
     * @param position 传入的position
     */
    public void changeSelected(int position){//刷新方法
        // Choosing the current row does nothing; any new position causes a full
        // notifyDataSetChanged.
        if(position != mSelect){
            mSelect = position;
            notifyDataSetChanged();
        }
    }
}
