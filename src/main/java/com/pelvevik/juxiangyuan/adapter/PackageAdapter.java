/*
 * Binds package rows to five text fields. The name, title and description are shown as given, the
 * mark price is formatted by Utils.getPrice, and the validity period is wrapped in a day-count
 * phrase.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.PackageBean;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

public class PackageAdapter extends BaseQuickAdapter<PackageBean, BaseViewHolder> {
    public PackageAdapter(int layoutResId, @Nullable List<PackageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageBean item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_class_num,item.getTitle());
        helper.setText(R.id.tv_video_num,item.getDes());
        helper.setText(R.id.tv_price, Utils.getPrice(item.getMarkPrice()));
        // aging is concatenated as-is, so a null value appears as the text null.
        helper.setText(R.id.tv_time,"有效期"+item.getAging()+"天");
    }
}
