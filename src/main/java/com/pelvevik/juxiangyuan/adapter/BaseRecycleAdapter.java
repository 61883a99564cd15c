/*
 * Provides the list plumbing for RecyclerView adapters with a single row layout. It inflates
 * mLayoutId for every row, wraps the row in a BaseRecycleHolder and hands each position's item to
 * the subclass's convert. The list is never null, so the count always matches it.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for one row layout: rows are {@link BaseRecycleHolder}s and subclasses
 * only fill a row in convert. setDatas replaces the rows.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public BaseRecycleAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        // The caller's list itself is kept, not a copy, so later changes to it appear only after a
        // notify call.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract void convert(BaseRecycleHolder holder, T item, int position);

    public void setDatas(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecycleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params come from it.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseRecycleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecycleHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
