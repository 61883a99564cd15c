/*
 * Binds each chapter item in the list to a row by writing its chapter name into tv_name.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.AcupiontSecondBean;

import java.util.List;

public class AcupointSecondAdapter extends BaseQuickAdapter<AcupiontSecondBean, BaseViewHolder> {
    public AcupointSecondAdapter(int layoutResId, @Nullable List<AcupiontSecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcupiontSecondBean item) {
        helper.setText(R.id.tv_name,item.getChapterName());
    }
}
