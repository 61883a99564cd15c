/*
 * Binds the goods lines inside one earnings order: cover, name, spec, price, quantity and a
 * struck-through original price. The count that getItemCount reports can be capped by mReturnSize,
 * which lets the parent order adapter collapse a long order to two lines and expand it again.
 * Binding reads the item's own fields, so the cap only changes how many rows exist.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.ShopEarningBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class ShopEarningListItemAdapter extends BaseQuickAdapter<ShopEarningBean.OrderShopgoodsListBean, BaseViewHolder> {
    /**
     * When above zero, it caps the row count reported to the list. Zero or less shows every item.
     */
    public int mReturnSize;

    public ShopEarningListItemAdapter(int layoutResId, @Nullable List<ShopEarningBean.OrderShopgoodsListBean> data) {
        super(layoutResId, data);
    }

    public void setmReturnSize(int mReturnSize) {
        this.mReturnSize = mReturnSize;
    }

    @Override
    public int getItemCount() {
        // For example, with 5 items a cap of 2 gives 2 rows, and a cap of 9 gives 5 because of
        // min.
        if (mReturnSize > 0) return Math.min(mReturnSize, mData.size());
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEarningBean.OrderShopgoodsListBean item) {
        final int position = helper.getPosition();
        View view15 = helper.getView(R.id.view15);

        TextView tv_money2 = helper.getView(R.id.tv_money2);
        tv_money2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Compares against the full data size, not the capped count, so while an order is
        // collapsed the last shown row keeps its divider.
        if (position == mData.size() - 1) {
            view15.setVisibility(View.GONE);
        } else {
            view15.setVisibility(View.VISIBLE);
        }

        int goodsNum = item.goodsNum;
        int is_discount = item.isDiscount;
        String goodsPrice = item.goodsPrice;
        String goodsSpecialPrice = item.goodsSpecialPrice;
        String goodsSpecs = item.goodsSpecs;

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideLoader.setImage2(mContext, item.square, iv_cover);
        helper.setText(R.id.tv_title, item.goodsName);
        // Turns null or empty specs into "" so the contains check below cannot throw.
        if (TextUtils.isEmpty(goodsSpecs)) {
            goodsSpecs = "";
        }
        // Specs that contain the text 购买 are shown as they are; all others get the 规格 prefix.
        if (goodsSpecs.contains("购买")) {
            helper.setText(R.id.tv_des, goodsSpecs);
        } else {
            helper.setText(R.id.tv_des, "规格：" + goodsSpecs);
        }

        // Any isDiscount value other than 0 takes the regular-price branch.
        if (is_discount == 0) { //0 是特惠，1不是特惠
            helper.getView(R.id.tv_new).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_money, "￥" + goodsSpecialPrice);
        } else {
            helper.getView(R.id.tv_new).setVisibility(View.GONE);
            helper.setText(R.id.tv_money, "￥" + goodsPrice);
        }
        helper.setText(R.id.tv_sum, "x" + goodsNum);
        // With no original price, the struck-through view is hidden; nothing in this method makes
        // it visible again.
        if (!TextUtils.isEmpty(goodsPrice)) {
            tv_money2.setText("￥" + goodsPrice);
        } else {
            tv_money2.setVisibility(View.GONE);
        }
    }
}
