/*
 * Binds earnings orders: a status label from orderConfirm, the creation time, the income amount
 * and a nested list of the order's goods. Each bind builds a new ShopEarningListItemAdapter for
 * the inner AutoLoadRecyclerView. Orders with more than two goods start collapsed to two rows, and
 * the look-more bar toggles between two rows and all of them. The other, logistics, container and
 * detail clicks go to the library's child click listener.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.ShopEarningBean;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

import java.util.List;

public class ShopEarningsListAdapter extends BaseQuickAdapter<ShopEarningBean, BaseViewHolder> {

    public ShopEarningsListAdapter(int layoutResId, @Nullable List<ShopEarningBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEarningBean item) {
        final int position = helper.getPosition();
        final String order_state = item.orderConfirm;

        int state = -1;
        // A switch on a String throws NullPointerException when orderConfirm is null. Values other
        // than "1" to "4" leave state at -1, so the status label stays empty.
        switch (order_state) {
            case "1":
                state = 0;
                break;
            case "2":
                state = 1;
                break;
            case "3":
                state = 2;
                break;
            case "4":
                state = 3;
                break;
        }
        String status = "";
        switch (state) {
            case 0:
                status = "待发货";
                break;
            case 1:
                status = "已发货";
                break;
            case 2:
                status = "已签收";
                break;
            case 3:
                status = "已完成";
                break;
        }
        helper.setText(R.id.tv_status, status);
        helper.setText(R.id.tv_time, item.createTime);
        helper.setText(R.id.tv_money, "￥" + item.incomePrice);
        helper.addOnClickListener(R.id.stv_other, R.id.stv_wuliu, R.id.ll_container);

        AutoLoadRecyclerView re_item = helper.getView(R.id.re_item);
        // A new layout manager is set on every bind, because the row, and its inner list, may be a
        // recycled one.
        re_item.setLayoutManager(new LinearLayoutManager(mContext));
        final LinearLayout lookMore = helper.getView(R.id.lookMore);
        final TextView tv_look = helper.getView(R.id.tv_look);
        helper.addOnClickListener(R.id.tv_detail);

        final List<ShopEarningBean.OrderShopgoodsListBean> orderShopgoodsList = item.orderShopgoodsList;
        // When the goods list is null or empty, the inner list, the look-more bar and its listener
        // are not touched on this bind.
        if (orderShopgoodsList != null && orderShopgoodsList.size() > 0) {
            final ShopEarningListItemAdapter shopEarningListItemAdapter = new ShopEarningListItemAdapter(R.layout.item_shop_orderlist_item, orderShopgoodsList);
            // For example, 5 goods show 2 rows with the bar visible, while 2 goods show both rows
            // and hide the bar.
            if (orderShopgoodsList.size() > 2) {
                lookMore.setVisibility(View.VISIBLE);
                shopEarningListItemAdapter.setmReturnSize(2);
                tv_look.setText("查看更多");
            } else {
                lookMore.setVisibility(View.GONE);
                shopEarningListItemAdapter.setmReturnSize(orderShopgoodsList.size());
            }
            re_item.setAdapter(shopEarningListItemAdapter);
            lookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A cap above 2 means the order is expanded, so the tap collapses it to 2;
                    // otherwise the tap expands it to every item. With 5 goods, the cap goes 2, 5,
                    // 2 on successive taps.
                    if (shopEarningListItemAdapter.mReturnSize > 2) {
                        tv_look.setText("查看更多");
                        shopEarningListItemAdapter.setmReturnSize(2);
                    } else {
                        tv_look.setText("收起");
                        shopEarningListItemAdapter.setmReturnSize(orderShopgoodsList.size());
                    }
                    // Resetting the same list makes the adapter notify a change, so getItemCount
                    // re-reads the new cap.
                    shopEarningListItemAdapter.setNewData(orderShopgoodsList);
                }
            });
        }
    }
}
