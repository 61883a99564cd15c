/*
 * Binds each history string into tv_name and registers iv_delete as a child click. A tap on the
 * delete icon then reaches the item-child listener with the row position, separately from a tap on
 * the row itself.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;

import java.util.List;

/**
 * 搜索历史：点行再次搜索，点删除（iv_delete，子控件点击）移除该条。
 */
public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
