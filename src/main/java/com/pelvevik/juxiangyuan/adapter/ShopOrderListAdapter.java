/*
 * Binds shop orders: order number, status label and coin note, action buttons, coin reward, goods
 * count, total price and a nested goods list. An orderState of 0 forces the unpaid case; otherwise
 * orderConfirm alone decides the labels and which of the logistics and action buttons appear.
 * Clicks on the action button, logistics button and row container go to the library's child click
 * listener. A tap on any inner goods row opens ShopOrderDetailActivity for this order's id.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOrderDetailActivity;
import com.pelvevik.juxiangyuan.base.ShopOrderListBean;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

import java.util.List;

public class ShopOrderListAdapter extends BaseQuickAdapter<ShopOrderListBean, BaseViewHolder> {

    public ShopOrderListAdapter(int layoutResId, @Nullable List<ShopOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopOrderListBean itemBean) {
        final int position = helper.getPosition();
        SuperTextView stv_wuliu = helper.getView(R.id.stv_wuliu);
        SuperTextView stv_other = helper.getView(R.id.stv_other);
        final String orderPrice = itemBean.orderPrice;
        String orderSongCoin = itemBean.orderSongCoin;
        // The goods count comes from the size of the list, so orderShopGoodsList must not be null.
        String s = itemBean.orderShopGoodsList.size() + "";
        if (TextUtils.isEmpty(s)) s = "1";
        helper.setText(R.id.tv_orderNum, itemBean.orderNo);

        //订单状态；-1-待付款、1-待发货、2-已发货、3-已签收、4-已完成
        int state = -1;
        final int order_state = itemBean.orderState;
        String oco = itemBean.orderConfirm;
        // An orderState of 0 overrides orderConfirm with "-1", so the row shows as unpaid whatever
        // the confirm value is.
        if (order_state == 0) oco = "-1";
        // A null orderConfirm with a nonzero orderState throws NullPointerException here. Unknown
        // values leave state at -1, so both labels stay empty.
        switch (oco) {
            case "-1":
                state = 0;
                break;
            case "1":
                state = 1;
                break;
            case "2":
                state = 2;
                break;
            case "3":
                state = 3;
                break;
            case "4":
                state = 4;
                break;
        }
        String status = "";
        String order_status = "";
        switch (state) {
            case 0:
                status = "待付款";
                order_status = "未付款，确认收货后医学币到账";
                break;
            case 1:
                status = "待发货";
                order_status = "已付款，确认收货后医学币到账";
                break;
            case 2:
                status = "已发货";
                order_status = "已发货，确认收货后医学币到账";
                break;
            case 3:
                status = "已签收";
                order_status = "已签收，医学币即将到账";
                break;
            case 4:
                status = "已完成";
                order_status = "已完成，医学币到账";
                break;
        }
        helper.setText(R.id.tv_status, status);
        helper.setText(R.id.tv_order_status, order_status);

        // "-1" shows only the pay button, and "1" shows no buttons. "2" and "3" show logistics
        // plus confirm-receipt, and "4" shows only logistics. Any other value hides both.
        if (oco.equals("-1")) {
            stv_wuliu.setVisibility(View.GONE);
            stv_other.setVisibility(View.VISIBLE);
            stv_other.setText("立即支付");
        } else if (oco.equals("1")) {
            stv_wuliu.setVisibility(View.GONE);
            stv_other.setVisibility(View.GONE);
        } else if (oco.equals("2") || oco.equals("3")) {
            stv_wuliu.setVisibility(View.VISIBLE);
            stv_other.setVisibility(View.VISIBLE);
            stv_other.setText("确认收货");
        } else if (oco.equals("4")) {
            stv_wuliu.setVisibility(View.VISIBLE);
            stv_other.setVisibility(View.GONE);
        } else {
            stv_wuliu.setVisibility(View.GONE);
            stv_other.setVisibility(View.GONE);
        }


        // The coin tag shows only for a non-empty amount other than "0". When hidden, it is
        // INVISIBLE and keeps its space.
        if (!TextUtils.isEmpty(orderSongCoin) && !orderSongCoin.equals("0")) {
            helper.setVisible(R.id.tv_bi, true);
            helper.setText(R.id.tv_bi, orderSongCoin + "医学币");
        } else {
            helper.setVisible(R.id.tv_bi, false);
        }
        helper.setText(R.id.tv_num2, "共计" + s + "件商品");
        helper.setText(R.id.tv_total_price2, "￥" + orderPrice);
        helper.addOnClickListener(R.id.stv_other, R.id.stv_wuliu, R.id.ll_container);

        AutoLoadRecyclerView re_item = helper.getView(R.id.re_item);
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the previous order's goods.
        re_item.setLayoutManager(new LinearLayoutManager(mContext));
        List<ShopOrderListBean.OrderShopGoodsListBean> orderShopGoodsList = itemBean.orderShopGoodsList;
        ShopOrderListItemAdapter adapter = new ShopOrderListItemAdapter(R.layout.item_shop_orderlist_item, orderShopGoodsList);
        // The listener captures the final itemBean, so a tap on any goods row opens the order this
        // row was bound to.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopOrderDetailActivity.starShopOrderDetailActivity(mContext, itemBean.id);
            }
        });
        re_item.setAdapter(adapter);
    }
}
