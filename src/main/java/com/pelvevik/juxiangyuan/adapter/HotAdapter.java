/*
 * Binds shop goods rows for a RecyclerView, with two display modes chosen at construction. The
 * mTeHui flag switches a row to its special-offer form: a top spacer on the first row, a tag, a
 * different add icon, a subsidy label and the discount price in place of the special price. A
 * separate fromType, set from outside, shows an extra top line on the first row when it equals 1.
 * Every row also shows a sold-out badge, a struck-through original price and a cart count, and has
 * clickable add and container areas.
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

public class HotAdapter extends BaseQuickAdapter<ShoppListBean.ListBean, BaseViewHolder> {
    public HotAdapter(int layoutResId, @Nullable List<ShoppListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Fixed at construction; the two-argument constructor leaves it false.
     */
    boolean mTeHui = false;
    /**
     * Read on every bind, so a change made through setFromType affects only rows bound after it.
     */
    int fromType = 0;

    public HotAdapter(int layoutResId, @Nullable List<ShoppListBean.ListBean> data, boolean teHui) {
        super(layoutResId, data);
        this.mTeHui = teHui;
    }


    @Override
    public int getItemCount() {
        // Counts only the data list, in place of the base adapter's own count.
        return mData.size();
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppListBean.ListBean item) {
        try {
            // Position 0 marks the first row and mData.size() - 1 the last; both drive the spacer
            // and divider visibility below.
            int pos = helper.getPosition();
            View view = helper.getView(R.id.view_top);
            View line = helper.getView(R.id.view_top20);
            TextView moneye2tv = (TextView) helper.getView(R.id.tv_money2);
            TextView butie = (TextView) helper.getView(R.id.tv_butie);
            // setFlags replaces all paint flags with strike-through and anti-aliasing, so the
            // original price is drawn crossed out.
            moneye2tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_money);
            TextView money3 = (TextView) helper.getView(R.id.tv_money3);
            View view2 = helper.getView(R.id.view_bottom);
            final SuperTextView superTextView = helper.getView(R.id.stv_no);

            if (fromType== 1 && pos==0){
                line.setVisibility(View.VISIBLE);
            }else {
                line.setVisibility(View.GONE);
            }
            if(mTeHui){
                if (pos==0){
                    view.setVisibility(View.VISIBLE);
                }else {
                    view.setVisibility(View.GONE);
                }
                helper.setVisible(R.id.tv_tehui,true);
                helper.setImageResource(R.id.iv_add,R.mipmap.s_t_tianjia);
            }

            String isSellOut = item.isSellOut;
            // The badge shows for any non-empty value other than "1"; null, empty and "1" hide it.
            if (!TextUtils.isEmpty(isSellOut) && !isSellOut.equals("1")) {
                superTextView.setVisibility(View.VISIBLE);
            } else {
                superTextView.setVisibility(View.GONE);
            }
            // Only the last row hides its bottom divider; with 5 rows, only position 4 hides it.
            if (pos == mData.size() - 1) {
                helper.setVisible(R.id.view_bottom, false);
                view2.setVisibility(View.GONE);
            } else {
                view2.setVisibility(View.VISIBLE);
            }
            GlideLoader.setImage2(mContext, item.square, (ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_title, item.goodsName);
            helper.setText(R.id.tv_des, "规格：" + item.goodsSpecs);
            // Guide price and unit are joined with a slash, so a guidePrice of 30 and a
            // goodsDanwei of "box" produce the fixed prefix followed by ￥30/box.
            helper.setText(R.id.tv_des_price, "零售指导价：￥" + item.guidePrice + "/"+item.goodsDanwei);
            money3.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            // The main price comes from discountPrice in special-offer mode and from
            // goodsSpecialPrice otherwise.
            if(mTeHui){
                butie.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_money1, "￥" + item.discountPrice);
            }else {
                butie.setVisibility(View.GONE);
                helper.setText(R.id.tv_money1, "￥" + item.goodsSpecialPrice);
            }

            moneye2tv.setText("￥" + item.goodsPrice);
            // Both the add-icon and container clicks reach the owner's child-click listener, which
            // tells them apart by view id.
            helper.addOnClickListener(R.id.iv_add);
            helper.addOnClickListener(R.id.ll_container);

            TextView cartNumTv = (TextView) helper.getView(R.id.tv_cart_num);
            // The cart badge shows the count string as given and is hidden when the string is null
            // or empty.
            if (!TextUtils.isEmpty(item.goodsInCartNum)) {

                cartNumTv.setText(item.goodsInCartNum);
                cartNumTv.setVisibility(View.VISIBLE);
            } else {
                cartNumTv.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, so the row keeps whatever was
            // set before the failing step.
            e.printStackTrace();
        }
    }
}
