/*
 * Binds each goods line of a shop order into a RecyclerView row through BaseQuickAdapter, which
 * calls convert once per visible row with that row's item from mData. Each call works on its item
 * alone. The only exception is that it compares the holder's position with the size of mData to
 * find the last row. The price shown comes from goodsSpecialPrice, or from discountPrice when
 * isDiscount is 0. The list price appears struck through, and only when it is present.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.ShopOrderListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class ShopOrderListItemAdapter extends BaseQuickAdapter<ShopOrderListBean.OrderShopGoodsListBean, BaseViewHolder> {


    public ShopOrderListItemAdapter(int layoutResId, @Nullable List<ShopOrderListBean.OrderShopGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Reports exactly the number of goods held in mData.
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean.OrderShopGoodsListBean item) {
        int position = helper.getPosition();
        View view_top = helper.getView(R.id.view15);
        TextView tv_money2 = helper.getView(R.id.tv_money2);
        // setFlags replaces every paint flag with these two, so the list price is drawn struck
        // through and anti-aliased on each bind.
        tv_money2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线样式

        // The holder position is used as the data index here, so the last row hides the view15
        // divider and every other row shows it.
        if (position == mData.size() - 1) {
            view_top.setVisibility(View.GONE);
        } else {
            view_top.setVisibility(View.VISIBLE);
        }

        int num = item.goodsNum;
        SuperTextView stv_no = helper.getView(R.id.stv_no);
        String isSellOut = item.isSellOut;//0:已售罄  1：售卖中
        // Any value other than empty or "1", for example "0", makes the sold-out badge visible.
        if (TextUtils.isEmpty(isSellOut) || isSellOut.equals("1")) {//为空 或者 为1：还有
            stv_no.setVisibility(View.GONE);
        } else {
            stv_no.setVisibility(View.VISIBLE);
        }

        int isDiscount = item.isDiscount; //0 为默认需要使用折扣计算的
        helper.setText(R.id.tv_title, item.goodsName);
        helper.setText(R.id.tv_des, item.goodsSpecs);
        String money = item.goodsSpecialPrice;

        // Example: isDiscount 0 with discountPrice "8.50" shows the currency sign plus 8.50 and
        // makes tv_new visible. Any other value keeps goodsSpecialPrice and hides tv_new.
        if (isDiscount == 0) {
            money = item.discountPrice;
            helper.getView(R.id.tv_new).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_new).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_money, "\uffe5" + money);
        helper.setText(R.id.tv_sum, "x" + num);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // The square value goes to setImage2 as it stands, without a path prefix.
        GlideLoader.setImage2(mContext, item.square, iv_cover);
        //显示原价  有原价时才显示 否则不显示
        if (!TextUtils.isEmpty(item.goodsPrice)) {
            tv_money2.setText("\uffe5" + item.goodsPrice);
        } else {
            tv_money2.setVisibility(View.GONE);
        }
    }

}
