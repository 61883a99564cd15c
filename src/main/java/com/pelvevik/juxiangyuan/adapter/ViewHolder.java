/*
 * Gives a public, package-local subclass of BaseViewHolder that adds nothing to it.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 存放ViewHolder即可，getView直接调用
 */
public class ViewHolder extends BaseViewHolder {
    public ViewHolder(View view) {
        super(view);
    }
}
