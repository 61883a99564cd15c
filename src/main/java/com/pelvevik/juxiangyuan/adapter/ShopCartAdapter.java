/*
 * Binds shopping-cart rows and keeps the cart total in step with the selection. mSelectPosition
 * works as a mode: -1 marks each bound item selected, -2 unmarks it and zeroes the total, and any
 * other value leaves each item's own isSelect flag alone. After each bind, the total is recomputed
 * over all data and passed to the activity. Clicks on the select icon, plus, minus and the row
 * container go to the library's child click listener, so selection and quantity changes are
 * handled outside this class.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.ShopCartActivity;
import com.pelvevik.juxiangyuan.bean.CartListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

/**
 * Sums the prices of the selected rows on every bind and hands the total to ShopCartActivity, so
 * the context must be that activity.
 */
public class ShopCartAdapter extends BaseQuickAdapter<CartListBean, BaseViewHolder> {
    /**
     * Public mode flag, normally set through changeStatus; the default 0 keeps each item's own
     * isSelect.
     */
    public int mSelectPosition = 0;
    private double mPrice = 0.00;

    public ShopCartAdapter(int layoutResId, @Nullable List<CartListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartListBean item) {
        final int position = helper.getPosition();
        final ImageView iv_select = helper.getView(R.id.iv_select);
        SuperTextView stvNo = helper.getView(R.id.stv_no);

        final String is_sell_out = item.isSellOut;
        // The sold-out badge appears only when isSellOut holds a value other than "1".
        if (TextUtils.isEmpty(is_sell_out) || is_sell_out.equals("1")) {
            stvNo.setVisibility(View.GONE);
        } else {
            stvNo.setVisibility(View.VISIBLE);
        }

        // The mode writes into the item itself, so a row bound under -1 or -2 keeps that flag
        // after the mode returns to another value.
        if (mSelectPosition == -1) {
            item.isSelect = 1;
        } else if (mSelectPosition == -2) {
            item.isSelect = 0;
            mPrice = 0.00;
        }
        // The checked icon needs both isSelect 1 and isSellOut "1"; getSelectedTotal does not look
        // at isSellOut.
        if (item.isSelect == 1 && "1".equals(item.isSellOut)) {
            iv_select.setImageResource(R.mipmap.s_dianjishi);
        } else {
            iv_select.setImageResource(R.mipmap.s_weidianji);
        }


        final String goodsSpecialPrice = item.goodsSpecialPrice;
        String goodsNum = item.goodsNum;
        // A missing quantity is shown as 1, the same default that getSelectedTotal uses.
        if (TextUtils.isEmpty(goodsNum)) {
            goodsNum = "1";
        }

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideLoader.setImage2(mContext, item.square, iv_cover);
        helper.setText(R.id.tv_title, item.goodsName);
        helper.setText(R.id.tv_des, "规格：" + item.goodsSpecs);

        helper.setText(R.id.tv_money, "￥" + goodsSpecialPrice);
        helper.setText(R.id.tv_sum, goodsNum + "");
        // Sums price times quantity over all rows, e.g. "12.50" with "3" adds 37.5. Rows without a
        // special price add nothing.
        mPrice = getSelectedTotal();
        // The total is reported on every bind, so rows that are not bound still count.
        ((ShopCartActivity) mContext).setTotlaPrice(mPrice);
        helper.addOnClickListener(R.id.iv_select).addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_les)
                .addOnClickListener(R.id.ll_container);
    }

    /**
     * Walks every item in getData, not only the bound ones. Mode -1 counts all items, -2 counts
     * none, and any other mode counts items whose isSelect is 1. For example, in mode 0 with
     * selected items priced "10" × "2" and "5" with no quantity, the total is 25.0. A non-numeric
     * price or quantity makes parseDouble or parseInt throw NumberFormatException.
     */
    private double getSelectedTotal() {
        double total = 0.00;
        for (CartListBean bean : getData()) {
            boolean selected = mSelectPosition == -1 || (mSelectPosition != -2 && bean.isSelect == 1);
            if (selected && !TextUtils.isEmpty(bean.goodsSpecialPrice)) {
                String num = TextUtils.isEmpty(bean.goodsNum) ? "1" : bean.goodsNum;
                total = total + (Double.parseDouble(bean.goodsSpecialPrice) * Integer.parseInt(num));
            }
        }
        return total;
    }

    /**
     * Rebinds every visible row, which reapplies the mode to those items and reports a fresh
     * total.
     */
    public void changeStatus(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
        notifyDataSetChanged();
    }
}
