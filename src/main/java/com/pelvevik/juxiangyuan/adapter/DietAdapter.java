/*
 * Lists diet search results by chapter name only. The add method appends further pages to the rows
 * already shown.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.DietSearchBean;

import java.util.List;

/**
 * 搜索器
 * 自定义
 */

public class DietAdapter extends BaseQuickAdapter<DietSearchBean, BaseViewHolder> {

    public DietAdapter(int layoutResId, @Nullable List<DietSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DietSearchBean item) {

        // Only the chapter name is bound; other fields of the bean are not shown.
        helper.setText(R.id.tv_name,item.getChapterName());

    }
    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<DietSearchBean> data) {
        addData(data);
    }

}
