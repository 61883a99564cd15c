/*
 * Binds each MedicineDetailBean into a row of the given layout by putting getZhailu's text into
 * tv_name, with no other state or view logic.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.MedicineDetailBean;

import java.util.List;

public class StringAdapter extends BaseQuickAdapter<MedicineDetailBean, BaseViewHolder> {
    public StringAdapter(int layoutResId, @Nullable List<MedicineDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineDetailBean item) {
        helper.setText(R.id.tv_name,item.getZhailu());
    }
}
