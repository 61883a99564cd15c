/*
 * Multi-type adapter that inflates item_his_tool for item type 1 and item_history_second for type
 * 2; convert sets no view content.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.MultipleItem;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    public MultipleItemQuickAdapter(Context context, List data) {
        super(data);
        // The type each MultipleItem reports picks which of these two layouts its row uses.
        addItemType(1, R.layout.item_his_tool);
        addItemType(2, R.layout.item_history_second);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        helper.getItemViewType();
    }
}
