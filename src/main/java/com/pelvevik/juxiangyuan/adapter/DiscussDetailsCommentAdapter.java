/*
 * Inflates rcy_friends_discuss for each string, and convert binds nothing, so every row shows only
 * the layout's own static content.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;

import java.util.List;

/**
 * 课程讨论 内容二级
 * */
public class DiscussDetailsCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DiscussDetailsCommentAdapter(@Nullable List<String> data) {
        super(R.layout.rcy_friends_discuss, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
