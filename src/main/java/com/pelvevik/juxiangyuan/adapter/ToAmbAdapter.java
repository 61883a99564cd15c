/*
 * Binds a fixed-length list of title, text and image rows, where each image is looked up by a
 * mipmap name held in the bean. The isshow flag given at construction sets how many rows are
 * shown.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.ToAmbBean;

import java.util.List;

public class ToAmbAdapter extends BaseQuickAdapter<ToAmbBean, BaseViewHolder> {
    Context context;
    boolean isshow;

    public ToAmbAdapter(int layoutResId, @Nullable List<ToAmbBean> data, Context mContext, boolean isshow) {
        super(layoutResId, data);
        this.context = mContext;
        this.isshow = isshow;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToAmbBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_text, item .getText());
        // the bean names a mipmap resource by its name
        int resourceId = context.getResources().getIdentifier(item.getImages(), "mipmap", context.getPackageName());
        ImageView imageView = helper.getView(R.id.iv_image);
        imageView.setImageResource(resourceId);
    }

    @Override
    public int getItemCount() {
        // The count ignores the data size: 10 rows when isshow is true, otherwise 5. data must
        // hold at least that many items, or binding a row past its end fails.
        return isshow ? 10 : 5;
    }

}
