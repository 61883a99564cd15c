/*
 * Lists VIP goods with one highlighted card. convert fills in the price, name and description,
 * then picks the selected or unselected background by checking whether the row's position equals
 * mSelect. changeSelected moves the highlight and rebinds the list.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.VipGoodsBean;

import java.util.List;

public class VipGoodsAdapter extends BaseQuickAdapter<VipGoodsBean, BaseViewHolder> {
    /**
     * Index of the highlighted row; it starts at 0, so the first item is highlighted before any
     * tap.
     */
    private int mSelect = 0;
    /**
     * Overwritten on every bind with the current row's container, so it only holds meaning inside
     * convert.
     */
    private LinearLayout rl;

    public VipGoodsAdapter(int layoutResId, @Nullable List<VipGoodsBean> data) {
        super(layoutResId, data);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, VipGoodsBean item) {
        int position = helper.getAdapterPosition();
        rl = helper.getView(R.id.rl);
        // Appending "" converts the numeric special price into text for setText.
        helper.setText(R.id.vip_price, item.getGoodsSpecialPrice()+"");
        helper.getView(R.id.vip_type).setVisibility(View.VISIBLE);
        helper.setText(R.id.vip_type, item.getGoodsName());
        helper.setText(R.id.tv_dex, item.getGoodsDex());
        if (mSelect == position) {
            rl.setBackgroundResource(R.drawable.vip_select);
        } else {
            rl.setBackgroundResource(R.drawable.vip_unselect);
        }
    }

    public void changeSelected(int position) {
        // Reselecting the current row does nothing. Otherwise notifyDataSetChanged rebinds every
        // row, so the old card goes back to the unselected background.
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }
}
