/*
 * Each discussion row embeds a MyRecyclerView that lists replies through
 * DiscussDetailsCommentAdapter. The nested list gets five generated strings, "0" to "4", on every
 * bind, whatever the row's own string is.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程讨论适配器
 */
public class DiscussDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DiscussDetailsAdapter(@Nullable List<String> data) {
        super(R.layout.item_discuss_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        MyRecyclerView recyclerView = helper.getView(R.id.rcy_discuss);
        // A new layout manager and adapter are created each time a row binds, so nothing from a
        // recycled row carries over.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(i + "");
        }
        recyclerView.setAdapter(new DiscussDetailsCommentAdapter(list));
    }
}
