/*
 * Binds CartListBean entries into rows of the order being submitted via BaseQuickAdapter, showing
 * cover, name, specs, special price, quantity and a struck-through list price. The selling price
 * always comes from goodsSpecialPrice, with no discount branch.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.CartListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class SubmitOrderAdapter extends BaseQuickAdapter<CartListBean, BaseViewHolder> {


    public SubmitOrderAdapter(int layoutResId, @Nullable List<CartListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // The count is the size of the cart list alone.
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListBean item) {
        int position = helper.getPosition();
        TextView tv_money2 = helper.getView(R.id.tv_money2);
        // setFlags overwrites all paint flags with strike-through plus anti-aliasing.
        tv_money2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线样式
        String money = item.goodsSpecialPrice;
        String num = item.goodsNum;
        // An empty or null goodsNum is shown as x1.
        if (TextUtils.isEmpty(num)) {
            num = "1";
        }
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideLoader.setImage(mContext, "http://images.example/" + item.square, iv_cover);
        helper.setText(R.id.tv_title, item.goodsName);
        helper.setText(R.id.tv_des, item.goodsSpecs);
        helper.setText(R.id.tv_money, "\uffe5" + money);
        helper.setText(R.id.tv_sum, "x" + num);

        tv_money2.setText("\uffe5" + item.goodsPrice);
    }
}
