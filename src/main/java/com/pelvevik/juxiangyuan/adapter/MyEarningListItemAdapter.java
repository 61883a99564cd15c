/*
 * Shows earnings order rows. Each row gets a title and order line picked from its order type code,
 * a nickname that falls back to the adapter-wide one, a badge hidden for discounted items, and a
 * portrait loaded from a fixed host. getItemCount trims the row count using the value from
 * setmReturnSize, while convert hides the divider on the final row of the data.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.MyEarningsBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

/**
 * Earnings rows. mReturnSize, when positive, caps the row count shown.
 */
public class MyEarningListItemAdapter extends BaseQuickAdapter<MyEarningsBean.OrderShopgoodsListBean, BaseViewHolder> {

    private String nickName;
    public int mReturnSize;

    /**
     * nickName is the fallback shown for any row whose own nickName is empty or null.
     */
    public MyEarningListItemAdapter(int layoutResId, @Nullable List<MyEarningsBean.OrderShopgoodsListBean> data, String nickName) {
        super(layoutResId, data);
        this.nickName = nickName;
    }

    public void setmReturnSize(int mReturnSize) {
        this.mReturnSize = mReturnSize;
    }

    @Override
    public int getItemCount() {
        // Worked example: with 8 rows and mReturnSize 5, excess is 3, so the count is
        // super.getItemCount() minus 3; with mReturnSize 0 or 10 the full count is returned.
        int excess = mData.size() - mReturnSize;
        return mReturnSize > 0 && excess > 0 ? super.getItemCount() - excess : super.getItemCount();

    }

    @Override
    protected void convert(BaseViewHolder helper, MyEarningsBean.OrderShopgoodsListBean item) {

        int position = helper.getPosition();
        View view15 = helper.getView(R.id.view15);
        // This compares with the full mData size, not the capped count, so when rows are capped
        // the last visible row still shows its divider.
        if (position == mData.size() - 1) {
            view15.setVisibility(View.GONE);
        } else {
            view15.setVisibility(View.VISIBLE);
        }

        String nickName = item.nickName;
        if (TextUtils.isEmpty(nickName)) {
            nickName = this.nickName;
        }
        // orderType is turned into a string to match the codes below; 11 and 19 share one title,
        // and any unlisted code falls to the last branch.
        String orderType = item.orderType + "";

        if (orderType.equals("10")) {
            helper.setText(R.id.tv_title, "购买传承大使");
            helper.setText(R.id.tv_order, "购买 《" + item.goodsName + "》");
        } else if (orderType.equals("11") || orderType.equals("19")) {
            helper.setText(R.id.tv_title, "购买VIP");
            helper.setText(R.id.tv_order, "购买 《" + item.goodsName + "》");
        } else if (orderType.equals("12")) {
            helper.setText(R.id.tv_title, "在线课程");
            helper.setText(R.id.tv_order, "购买课程 《" + item.goodsName + "》");
        } else if (orderType.equals("102")) {
            helper.setText(R.id.tv_title, "直播课程");
            helper.setText(R.id.tv_order, "购买课程 《" + item.goodsName + "》");
        } else if (orderType.equals("103")) {
            helper.setText(R.id.tv_title, "线下培训课程");
            helper.setText(R.id.tv_order, "购买课程 《" + item.goodsName + "》");
        } else {
            helper.setText(R.id.tv_title, "商城采购");
            helper.setText(R.id.tv_order, "购买 《" + item.goodsName + "》");
        }
        helper.setText(R.id.tv_name, "昵称：" + nickName);
        // isDiscount equal to 1 hides tv_new; any other value, including 0, shows it.
        if (item.isDiscount == 1) {
            helper.setVisible(R.id.tv_new, false);
        } else {
            helper.setVisible(R.id.tv_new, true);
        }
        String tag = "http://pic.media-host.example/" + item.square;
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideLoader.setPortrait(mContext, tag, iv_cover);

    }
}
