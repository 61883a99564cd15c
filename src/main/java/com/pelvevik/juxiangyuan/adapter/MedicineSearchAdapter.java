/*
 * Fills each search result row with the herb's name from getMingcheng and nothing else.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.MedicineSearchBean;

import java.util.List;

/*
 * 搜索药草
 */
public class MedicineSearchAdapter extends BaseQuickAdapter<MedicineSearchBean, BaseViewHolder> {

    /**
     * The layout passed in must contain a tv_name view, because convert writes only to that id.
     */
    public MedicineSearchAdapter(int layoutResId, @Nullable List<MedicineSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineSearchBean item) {
        helper.setText(R.id.tv_name, item.getMingcheng());

    }
}
