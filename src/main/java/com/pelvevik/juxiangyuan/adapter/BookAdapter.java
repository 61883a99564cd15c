/*
 * Fills a BaseQuickAdapter list of BookFirstBean rows using the layout passed to the constructor,
 * showing each item's cellBiaoti value in tv_name; add appends further items to the same list.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.BookFirstBean;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<BookFirstBean, BaseViewHolder> {

    public BookAdapter(int layoutResId,
                       @Nullable List<BookFirstBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookFirstBean item) {
        helper.setText(R.id.tv_name,item.getCellBiaoti());
    }
    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<BookFirstBean> list) {
        addData(list);
    }
}
