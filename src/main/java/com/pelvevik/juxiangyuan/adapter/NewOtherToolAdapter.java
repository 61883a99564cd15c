/*
 * Binds tool items into a BaseQuickAdapter list, showing each item's title in tv_name; add appends
 * a further page of items after the existing rows.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.ToolBean;

import java.util.List;

public class NewOtherToolAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {
    public NewOtherToolAdapter(int layoutResId, @Nullable List<ToolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ToolBean categoryBean) {
        // The layout passed to the constructor must contain tv_name.
        baseViewHolder.setText(R.id.tv_name,categoryBean.getTitle());
    }
    public void add(List<ToolBean> data) {
        // Appends to the backing list and announces the rows to the list as inserted.
        addData(data);
    }
}
