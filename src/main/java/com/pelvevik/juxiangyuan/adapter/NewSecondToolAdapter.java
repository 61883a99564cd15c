/*
 * Binds tool type rows into a list and writes each item's type name into tv_name. add appends a
 * further page through the base adapter.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.ToolBean;

import java.util.List;

public class NewSecondToolAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {
    public NewSecondToolAdapter(int layoutResId, @Nullable List<ToolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolBean item) {

        // Only the name is bound, so these rows carry no selected styling of their own.
        helper.setText(R.id.tv_name, item.getTypeName());

    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<ToolBean> list) {
        addData(list);

    }
}
