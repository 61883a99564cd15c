/*
 * Fills each LetterBean row by loading an image with Glide into iv_cover, building the address
 * from a fixed host prefix plus the bean's name.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.LetterBean;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<LetterBean, BaseViewHolder> {

    public ImageAdapter(int layoutResId, @Nullable List<LetterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LetterBean item) {
        // The row layout given to the constructor must hold an ImageView with id iv_cover.
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        Glide.with(mContext).load("http://img.example/" + item.getName()).into(iv_cover);
    }
}
