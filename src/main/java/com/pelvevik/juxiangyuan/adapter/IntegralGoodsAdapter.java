/*
 * Binds exchangeable goods rows with stock, name, score price, raw price and a cover that Glide
 * loads from a fixed host prefix plus the image path; add appends later pages.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.IntegralGoodsBean;

import java.util.List;

public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralGoodsBean, BaseViewHolder> {


    public IntegralGoodsAdapter(int layoutResId, @Nullable List<IntegralGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsBean item) {
        // The stock label is a fixed prefix followed by the stock value, e.g. a stock of 12 shows
        // 库存：12.
        helper.setText(R.id.tv_stock,"库存："+item.getGoodsStock());
        helper.setText(R.id.tv_title, item.getGoodsName());
        helper.setText(R.id.tv_integral, item.getGoodsScorePrice());
        // The price is shown exactly as received, with no formatting.
        helper.setText(R.id.tv_price, item.getGoodsPrice());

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
