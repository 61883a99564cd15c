/*
 * Binds order history rows: title, pay time, order number, cover, price and a status badge. Order
 * type "23" is a points exchange. It is priced in points, and its badge shows success only when
 * orderState is "1". Any other type is priced through Utils.getPrice and shows failure only when
 * orderState is "0". Each status sets its own badge text, background and text color.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.OrderBean;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * Holds the status view of the row being bound. It is reassigned on every bind and read only
     * inside convert.
     */
    private TextView textView;
    public OrderAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }

    /**
     * Text colors are resolved through getResources().getColor, so setTextColor receives a color
     * value rather than a resource id.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_title,item.getOrderName());
        helper.setText(R.id.tv_time,item.getPayTime());
        helper.setText(R.id.tv_order,item.getOrderNo());
        // Routes taps on iv_again to the adapter's child click listener set by the host, which
        // receives the row position. Every status branch below hides this button.
        helper.addOnClickListener(R.id.iv_again);
        Glide.with(mContext).load("http://media.example/"+item.getOrderImg()).into((RoundedImageView)helper.getView(R.id.iv_cover));
        textView = (TextView) helper.getView(R.id.tv_state);
        // Comparing from the literal means a null type or state falls to the else branch instead
        // of throwing.
        if("23".equals(item.getOrderType())){
            helper.setText(R.id.tv_price,item.getOrderScorePrice()+"积分");
            if("1".equals(item.getOrderState())){
                helper.setText(R.id.tv_state, "兑换成功");
                textView.setBackgroundResource(R.drawable.change_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_ff9));
                helper.getView(R.id.iv_again).setVisibility(View.GONE);
            }else{
                helper.setText(R.id.tv_state, "兑换失败");
                textView.setBackgroundResource(R.drawable.fail_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_7c));
                helper.getView(R.id.iv_again).setVisibility(View.GONE);
            }
        }else{
            helper.setText(R.id.tv_price, Utils.getPrice(item.getOrderPrice()));
            if("0".equals(item.getOrderState())){
                helper.setText(R.id.tv_state, "交易失败");
                textView.setBackgroundResource(R.drawable.fail_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_7c));
                helper.getView(R.id.iv_again).setVisibility(View.GONE);
            }else{
                helper.setText(R.id.tv_state, "交易成功");
                textView.setBackgroundResource(R.drawable.success_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_b79861));
                helper.getView(R.id.iv_again).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<OrderBean> list) {
        addData(list);
    }
}
