package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.MedicinesBean;

import java.util.List;

public class NewMedicineAdapter extends BaseQuickAdapter<MedicinesBean, BaseViewHolder> {
    public NewMedicineAdapter(int layoutResId, @Nullable List<MedicinesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MedicinesBean categoryBean) {
        // Only "1" shows tv_new. Other values hide it, as a recycled row may still show it.
        if (categoryBean.getOnnew().equals("1")){
            baseViewHolder.setVisible(R.id.tv_new,true);
        } else {
            baseViewHolder.setVisible(R.id.tv_new,false);
        }
        baseViewHolder.setText(R.id.tv_title,categoryBean.getMaterTitle());
        baseViewHolder.setText(R.id.tv_introduce,categoryBean.getSecTitle());
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<MedicinesBean> data) {
        addData(data);
    }
}
