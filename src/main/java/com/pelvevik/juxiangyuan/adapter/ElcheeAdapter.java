/*
 * Shows a list of images resolved through Constants.getUrl, each with a checkbox, and keeps one
 * selection: only the row whose adapter position equals mSelect is checked, and it starts at the
 * first row.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.Constants;

import java.util.List;

public class ElcheeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private int mSelect=0;

    public ElcheeAdapter(int layoutResId,@Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final int position = helper.getAdapterPosition();
        // The same mipmap covers loading, failed loads and a null URL.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.moban)
                .error(R.mipmap.moban)
                .fallback(R.mipmap.moban);
        Glide.with(mContext).load(Constants.getUrl(item)).apply(options)
                .into(((ImageView) helper.getView(R.id.iv_introduce)));

        if(mSelect==position){
            helper.setChecked(R.id.cb_card,true);
        }else{
            helper.setChecked(R.id.cb_card,false);
        }
    }

    public void changeSelected(int positions){ //刷新方法
        // Selecting the current row again does nothing; otherwise every row is rebound so the old
        // checkbox clears and the new one is checked.
        if(positions != mSelect){
            this.mSelect=positions;
            notifyDataSetChanged();
        }
    }
}
