/*
 * Binds limited-time goods rows for a RecyclerView. Each row shows the title, spec and guide
 * price, the discount price as its main price beside a struck-through original price, a cover, a
 * sold-out badge and a cart count. Each row also registers add and container clicks for the
 * owner's child-click listener. Unlike HotAdapter it has no mode flags and no position-dependent
 * spacers.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.ShoppListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class HotLimitAdapter extends BaseQuickAdapter<ShoppListBean.ListBean, BaseViewHolder> {
    public HotLimitAdapter(int layoutResId, @Nullable List<ShoppListBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    public int getItemCount() {
        // Counts only the data list, in place of the base adapter's own count.
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppListBean.ListBean item) {
        helper.getPosition();

        TextView moneye2tv = (TextView) helper.getView(R.id.tv_money2);
        // Replaces all paint flags with strike-through plus anti-aliasing, so the original price
        // is drawn crossed out.
        moneye2tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_money);
        TextView money3 = (TextView) helper.getView(R.id.tv_money3);
        final SuperTextView superTextView = helper.getView(R.id.stv_no);
        String isSellOut = item.isSellOut;
        // Shows the badge for any non-empty value other than "1"; null, empty and "1" hide it.
        if (!TextUtils.isEmpty(isSellOut) && !isSellOut.equals("1")) {
            superTextView.setVisibility(View.VISIBLE);
        } else {
            superTextView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, item.goodsName);
        helper.setText(R.id.tv_des, "规格：" + item.goodsSpecs);
        helper.setText(R.id.tv_des_price, "零售指导价：￥" + item.guidePrice + "/"+item.goodsDanwei);
        money3.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        // The main price here always comes from discountPrice.
        helper.setText(R.id.tv_money1, "￥" + item.discountPrice);

        moneye2tv.setText("￥" + item.goodsPrice);
        ImageView addView = helper.getView(R.id.iv_add);
        GlideLoader.setImage2(mContext, item.square, (ImageView) helper.getView(R.id.iv_cover));
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.ll_container);

        TextView cartNumTv = (TextView) helper.getView(R.id.tv_cart_num);
        // The cart count is shown as given and hidden when null or empty; no try block wraps this
        // bind, so an exception here propagates to the caller.
        if (!TextUtils.isEmpty(item.goodsInCartNum)) {

            cartNumTv.setText(item.goodsInCartNum);
            cartNumTv.setVisibility(View.VISIBLE);
        } else {
            cartNumTv.setVisibility(View.GONE);

        }
    }
}
