/*
 * Binds product rows in a BaseQuickAdapter list. Each row shows the name, spec, guide price, a
 * special price beside the struck-through regular price, a cover image and the cart count. Taps on
 * the add icon and on the row container reach the adapter's child click listener.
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

public class NewProductAdapter extends BaseQuickAdapter<ShoppListBean.ListBean, BaseViewHolder> {
    public NewProductAdapter(int layoutResId, @Nullable List<ShoppListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Counts only the entries of mData.
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShoppListBean.ListBean shopListBean) {
        baseViewHolder.getPosition();
        TextView tvMoney2 = baseViewHolder.getView(R.id.tv_money2);
        // setFlags replaces the paint's flags, so anti-aliasing is set again together with the
        // strike-through.
        tvMoney2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        LinearLayout llMoney = baseViewHolder.getView(R.id.ll_money);
        TextView tv_money3 = baseViewHolder.getView(R.id.tv_money3);
        SuperTextView stvNo=baseViewHolder.getView(R.id.stv_no);
        // Appending an empty string compares the value as text, whatever its type; "1" hides
        // stv_no and any other value shows it.
        if ((shopListBean.isSellOut+"").equals("1")){
            stvNo.setVisibility(View.GONE);
        }else {
            stvNo.setVisibility(View.VISIBLE);
        }
        baseViewHolder.setText(R.id.tv_title, shopListBean.goodsName);
        baseViewHolder.setText(R.id.tv_des, "规格：" + shopListBean.goodsSpecs);
        baseViewHolder.setText(R.id.tv_des_price, "零售指导价：￥" + shopListBean.guidePrice + "/" + shopListBean.goodsDanwei);
        // Set on every bind because rows are recycled and must not keep another item's visibility.
        tv_money3.setVisibility(View.GONE);
        llMoney.setVisibility(View.VISIBLE);
        baseViewHolder.setText(R.id.tv_money1, "￥" + shopListBean.goodsSpecialPrice);
        tvMoney2.setText("￥" + shopListBean.goodsPrice);
       GlideLoader.setImage2(mContext,shopListBean.square,(ImageView)baseViewHolder.getView(R.id.iv_cover));
        // Clicks on these two views go to the adapter's child click listener, not to the row click
        // listener.
        baseViewHolder.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.ll_container);
        TextView tvCartNum = baseViewHolder.getView(R.id.tv_cart_num);
        // The cart badge appears only when goodsInCartNum is non-empty; null or empty hides it.
        if (!TextUtils.isEmpty(shopListBean.goodsInCartNum)) {
            tvCartNum.setText(shopListBean.goodsInCartNum);
            tvCartNum.setVisibility(View.VISIBLE);
        } else {
            tvCartNum.setVisibility(View.GONE);
        }
    }

}
