/*
 * Adapter over recommendation items whose convert binds nothing, so each row shows the layout
 * passed to the constructor exactly as inflated.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;

import java.util.List;

public class PayStateAdapter extends BaseQuickAdapter<NewRecommendBean, BaseViewHolder> {
    public PayStateAdapter(int layoutResId, @Nullable List<NewRecommendBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, NewRecommendBean item) {

    }
}
