/*
 * Binds exchangeable course goods. Each bind hides the stock label, fills in the name, the score
 * price and a price formatted through Utils.getPrice, and loads the cover from a fixed host prefix
 * plus the goods image path. add appends further pages through the base adapter.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.IntegralGoodsBean;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

public class IntegralCourseAdapter extends BaseQuickAdapter<IntegralGoodsBean, BaseViewHolder> {

    public IntegralCourseAdapter(int layoutResId, @Nullable List<IntegralGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsBean item) {
        // Hidden on every bind, so course rows never show stock even if the layout shows it by
        // default.
        helper.getView(R.id.tv_stock).setVisibility(View.GONE);
        helper.setText(R.id.tv_title, item.getGoodsName());
        helper.setText(R.id.tv_integral, item.getGoodsScorePrice());
        // Unlike the goods list, the raw price goes through Utils.getPrice before it is shown.
        helper.setText(R.id.tv_price, Utils.getPrice(item.getGoodsPrice()));

        RoundedImageView iv_cover = helper.getView(R.id.iv_cover);
        Glide.with(mContext).load("http://img.example/" + item.getGoodsImg()).into(iv_cover);
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<IntegralGoodsBean> list) {
        addData(list);
    }

}
