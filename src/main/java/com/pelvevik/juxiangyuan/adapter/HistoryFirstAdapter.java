/*
 * Binds each row of a browsing-history list: the row's year and month-day texts are set, and the
 * row's nested re_detail list view and its HistoryDetailBean entries are read into fields.
 */
package com.pelvevik.juxiangyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.BrowsingHistoryBean;
import com.pelvevik.juxiangyuan.bean.HistoryDetailBean;
import com.pelvevik.juxiangyuan.bean.MultipleItem;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HistoryFirstAdapter extends BaseQuickAdapter<BrowsingHistoryBean, BaseViewHolder> {

    private  MyRecyclerView re_detail;
    private  List<HistoryDetailBean> detailBeans;
    private  MultipleItemQuickAdapter multipleItemAdapter;
    private  HistorySecondAdapter secondAdapter;
    private List<MultipleItem> multipleItems;
    public HistoryFirstAdapter(int layoutResId, List<BrowsingHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowsingHistoryBean item) {
        // setText returns the holder itself, so both labels are set in one chained call.
        helper.setText(R.id.tv_year,item.getYear()).setText(R.id.tv_month,item.getMonthAndDay());
        // re_detail and detailBeans are overwritten on every bind, so they always refer to the row
        // bound most recently, not to any particular row.
        re_detail = helper.getView(R.id.re_detail);
        detailBeans =item.getHistorys();
        new ArrayList<>();
    }
}
