/*
 * Binds shop search results into RecyclerView rows via BaseQuickAdapter, with one convert call per
 * visible row. Each row shows the cover, name, specs, guide price per unit, a sold-out badge, the
 * selling price chosen by isDiscount, the struck-through list price and the count already in the
 * cart. Clicks on iv_add and ll_container are registered as child clicks, so the hosting screen
 * receives them through the adapter's child-click listener. The whole bind runs inside a try
 * block, so an exception is printed and the remaining steps for that row are skipped.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.annotation.SuppressLint;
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
import com.pelvevik.juxiangyuan.bean.ShopSearchBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter<ShopSearchBean.ListBean, BaseViewHolder> {

    public ShopSearchAdapter(int layoutResId, @Nullable List<ShopSearchBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, final ShopSearchBean.ListBean item) {
        try {
            // The holder position serves as the data index for spotting the last row.
            int position = helper.getPosition();
            View view_top = helper.getView(R.id.view_top);
            View view_top20 = helper.getView(R.id.view_top20);
            TextView tv_money2 = helper.getView(R.id.tv_money2);
            TextView tv_butie = helper.getView(R.id.tv_butie);
            tv_money2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            LinearLayout ll_money = helper.getView(R.id.ll_money); //内容布局
            TextView tv_money3 = helper.getView(R.id.tv_money3); //无货说明文字
            View view_bottom = helper.getView(R.id.view_bottom);  // 重复出现的 view 线
            SuperTextView stv_no = helper.getView(R.id.stv_no); //无货标记的 TextView

            String isSellOut = item.isSellOut;//0:已售罄  1：售卖中
            if (TextUtils.isEmpty(isSellOut) || isSellOut.equals("1")) {//为空 或者 为1：还有
                stv_no.setVisibility(View.GONE);
            } else {
                stv_no.setVisibility(View.VISIBLE);
            }

            // setVisible(false) leaves the line INVISIBLE, still taking space. The following GONE
            // removes it from the layout for the last row.
            if (position == mData.size() - 1) {
                helper.setVisible(R.id.view_bottom, false);
                view_bottom.setVisibility(View.GONE);
            } else {
                view_bottom.setVisibility(View.VISIBLE);
            }

            ImageView iv_cover = helper.getView(R.id.iv_cover);
            GlideLoader.setImage2(mContext, item.square, iv_cover);
            helper.setText(R.id.tv_title, item.goodsName);
            helper.setText(R.id.tv_des, "规格：" + item.goodsSpecs);
            helper.setText(R.id.tv_des_price, "零售指导价：" + "\uffe5" + item.guidePrice + "/" + item.goodsDanwei);


            // Each bind resets these two views, so a recycled row always shows the price layout
            // and hides tv_money3.
            tv_money3.setVisibility(View.GONE);
            ll_money.setVisibility(View.VISIBLE);

            //isDiscount 0:显示折扣价   1:显示特价
            String isDiscount = item.isDiscount;
            TextView tv_money = helper.getView(R.id.tv_money1);
            // An empty or null isDiscount counts as "1". For example, null shows goodsSpecialPrice
            // and hides tv_butie, while "0" shows discountPrice with tv_butie visible.
            if (TextUtils.isEmpty(isDiscount)) {
                isDiscount = "1";
            }
            if (isDiscount.equals("0")) {
                tv_butie.setVisibility(View.VISIBLE);
                tv_money.setText("\uffe5" + item.discountPrice);
            } else {
                tv_butie.setVisibility(View.GONE);
                tv_money.setText("\uffe5" + item.goodsSpecialPrice);
            }

            // The list price is set on every bind without an emptiness check.
            tv_money2.setText("\uffe5" + item.goodsPrice);
            // addOnClickListener returns the holder, so both child views are registered in one
            // chain.
            helper.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.ll_container);

            TextView tv_cart_num = helper.getView(R.id.tv_cart_num); //显示购物车数量的控件
            // The cart count is shown as its raw text. An empty value hides the badge, so recycled
            // rows do not keep an earlier count.
            if (!TextUtils.isEmpty(item.goodsInCartNum)) { //数量不为空
                tv_cart_num.setText(item.goodsInCartNum);
                tv_cart_num.setVisibility(View.VISIBLE);
            } else {
                tv_cart_num.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
