/*
 * An abstract base for quick adapters, where subclasses only implement bind and convert forwards
 * to it. The constructors can attach the adapter to a RecyclerView. The view_empty layout is
 * installed whenever setNewData receives a null or empty list.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvevik.juxiangyuan.R;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, ViewHolder> {

    /**
     * A null RecyclerView is allowed here and leaves the adapter unattached.
     */
    public BaseAdapter(int layoutResId, @Nullable List<T> data, RecyclerView recy) {
        super(layoutResId, data);
        if (recy != null) {
            bindToRecyclerView(recy);
        }
    }

    /**
     * Unlike the first constructor, this one attaches without a null check. It installs the empty
     * view right away when isShowEmpty is true.
     */
    public BaseAdapter(int layoutResId, @Nullable List<T> data, RecyclerView recy, boolean isShowEmpty) {
        super(layoutResId, data);
        bindToRecyclerView(recy);
        if (isShowEmpty) {
            setEmtyView();
        }
    }

    public abstract void bind(ViewHolder holder, T item);

    @Override
    protected void convert(ViewHolder holder, final T item) {
        bind(holder, item);
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        if (data == null || data.size() == 0) {
            // The empty view is installed before the data is replaced, so the list shows it as
            // soon as it resets.
            setEmtyView();
        }
        super.setNewData(data);
    }

    public void setEmtyView() {
        setEmptyView(R.layout.view_empty);
    }

}
