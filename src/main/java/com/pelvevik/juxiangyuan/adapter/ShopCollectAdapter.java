/*
 * Binds favourite-goods rows: cover, title, spec, guide price, and either the discount price or
 * the regular price, with the regular price also shown struck through. mSelect switches an edit
 * mode in which each row shows its selection box, and the box's icon follows each item's isSelect.
 * Clicks on the delete box and the row container go to the library's child click listener, so
 * selection changes are made outside this class and shown after a rebind.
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
import com.pelvevik.juxiangyuan.bean.ShopCollectBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class ShopCollectAdapter extends BaseQuickAdapter<ShopCollectBean, BaseViewHolder> {
    /**
     * Points at the box of whichever row was bound last; it is reassigned at the start of each
     * convert and only read within it.
     */
    private ImageView checkBox;
    /**
     * -2, the default, hides the boxes and -1 shows them. Any other value leaves a recycled row's
     * box as it was.
     */
    private int mSelect = -2;

    public ShopCollectAdapter(int layoutResId, @Nullable List<ShopCollectBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ShopCollectBean item) {
        final int position = helper.getPosition();
        View view_top = helper.getView(R.id.view_top);

        TextView tv_money2 = helper.getView(R.id.tv_money2);
        TextView tv_butie = helper.getView(R.id.tv_butie);
        checkBox = helper.getView(R.id.iv_delete);
        // setFlags replaces every paint flag with just strike-through and anti-aliasing.
        tv_money2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        LinearLayout ll_money = helper.getView(R.id.ll_money);
        TextView tv_money3 = helper.getView(R.id.tv_money3);
        final View view_bottom = helper.getView(R.id.view_bottom);

        final String is_discount = item.isDiscount; //是否特惠:0-是，1-否
        if (!TextUtils.isEmpty(is_discount) && is_discount.equals("0")) {
            helper.setVisible(R.id.tv_tehui, true);
        } else {
            // In the library's holder, setGone with false makes the view GONE, so the tag takes no
            // space, whereas setVisible with false would only make it INVISIBLE.
            helper.setGone(R.id.tv_tehui, false);
        }

        if (mSelect == -1) {
            checkBox.setVisibility(View.VISIBLE);
        } else if (mSelect == -2) {
            checkBox.setVisibility(View.GONE);
        }

        if (item.isSelect) {
            checkBox.setImageResource(R.mipmap.s_dianjishi);
        } else {
            checkBox.setImageResource(R.mipmap.s_weidianji);
        }
        SuperTextView stvNo = helper.getView(R.id.stv_no);

        final String is_sell_out = item.isSellOut;
        if (TextUtils.isEmpty(is_sell_out) || is_sell_out.equals("1")) {
            stvNo.setVisibility(View.GONE);
        } else {
            stvNo.setVisibility(View.VISIBLE);
        }


        // The last row hides its bottom divider; the later setVisibility(GONE) is the state that
        // remains.
        if (position == mData.size() - 1) {
            helper.setVisible(R.id.view_bottom, false);
            view_bottom.setVisibility(View.GONE);
        } else {
            view_bottom.setVisibility(View.VISIBLE);
        }

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideLoader.setImage2(mContext, item.goodsSquare, iv_cover);
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_des, "规格：" + item.goodsSpecs);
        helper.setText(R.id.tv_des_price, "零售指导价：￥" + item.guidePrice + "/" + item.goodsDanwei);

        // Both are reset on every bind, so a recycled view always ends with ll_money shown and
        // tv_money3 hidden.
        tv_money3.setVisibility(View.GONE);
        ll_money.setVisibility(View.VISIBLE);
        // Discount rows show discountPrice with the subsidy tag. Every row still shows goodsPrice
        // struck through below, so a non-discount row shows goodsPrice twice.
        if (!TextUtils.isEmpty(is_discount) && is_discount.equals("0")) {
            tv_butie.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_money1, "￥" + item.discountPrice);
        } else {
            tv_butie.setVisibility(View.GONE);
            helper.setText(R.id.tv_money1, "￥" + item.goodsPrice);
        }
        tv_money2.setText("￥" + item.goodsPrice);

        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.ll_container);

    }

    /**
     * Expects -1 to show boxes or -2 to hide them, and rebinds every visible row to apply the
     * mode.
     */
    public void changeSelected(int selected) {
        this.mSelect = selected;
        notifyDataSetChanged();
    }

}
