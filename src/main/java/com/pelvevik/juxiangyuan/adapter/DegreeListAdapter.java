/*
 * Binds medal levels, each showing a level name, optional lower and upper hour bounds, and a claim
 * button whose text and background follow the receive state. Taps on the claim button reach the
 * adapter's child-click listener, registered through addOnClickListener.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.DegreeListBean;

import java.util.List;

/**
 * 勋章列表
 */
public class DegreeListAdapter extends BaseQuickAdapter<DegreeListBean, BaseViewHolder> {

    public DegreeListAdapter(int layoutResId, @Nullable List<DegreeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DegreeListBean item) {
        // Registering get_degree here means the screen handles claims in its
        // OnItemChildClickListener, not in this adapter.
        helper.setText(R.id.degree_level, item.getLevel())
                .addOnClickListener(R.id.get_degree);
        // A bound of "0" hides that side; for example, begin "0" and end "10" shows only "<10h".
        if ("0".equals(item.getBegin())) {
            helper.getView(R.id.start_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.start_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.start_time, ">" + item.getBegin() + "h");
        }

        if ("0".equals(item.getEnd())) {
            helper.getView(R.id.end_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.end_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.end_time, "<" + item.getEnd() + "h");
        }
        //0 可领取  1 已领取  其他 未达标
        if ("0".equals(item.getReceiveState())) {
            // For example, a levelScore of 50 shows "+50" followed by the points word on the
            // highlight background.
            helper.setText(R.id.get_degree, "+" + item.getLevelScore() + "积分");
            helper.getView(R.id.get_degree).setBackgroundResource(R.drawable.degree_4e);
        } else if ("1".equals(item.getReceiveState())) {
            helper.setText(R.id.get_degree, "已领取");
            helper.getView(R.id.get_degree).setBackgroundResource(R.drawable.degree_96);
        } else {

            // Unreached and unknown states share the greyed background used for claimed.
            helper.setText(R.id.get_degree, "未达标");
            helper.getView(R.id.get_degree).setBackgroundResource(R.drawable.degree_96);
        }
    }
}
