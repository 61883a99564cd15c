/*
 * Binds each help title string into a row and registers stv_look as a child click. Taps on that
 * button then go to the adapter's item-child listener, separate from the row's own click.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;

import java.util.List;

/**
 * 帮助中心：每行一个标题和 "查看"（stv_look，子控件点击交给 HelpActivity）。
 */
public class HelpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HelpAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        helper.addOnClickListener(R.id.stv_look);
    }
}
