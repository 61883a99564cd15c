/*
 * Binds package cards in three states picked by isFree and isBuy. A free package ("1") or a bought
 * one (isBuy "0") shows its end time in tv_price at size 14 with the currency mark and tv_time
 * hidden. Any other package shows its price at size 18 and its end time in tv_time. Name, title
 * and description are set in every state.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.PackageBean;

import java.util.List;

public class HomePackageAdapter extends BaseQuickAdapter<PackageBean, BaseViewHolder> {

    /**
     * Holds the tv_price of the row being bound; it is reassigned at the start of each convert.
     */
    TextView textView;
    public HomePackageAdapter(int layoutResId, List<PackageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageBean item) {
        textView =helper.getView(R.id.tv_price);
        // Only the exact string "1" counts as free; null or any other value goes to the else
        // branch.
        if ("1".equals(item.getIsFree())){
            helper.setBackgroundRes(R.id.iv_bg,R.mipmap.icon_bg);
            helper.setBackgroundRes(R.id.tv_type,R.drawable.free_bg_1);
            helper.setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.color_white));
            helper.setText(R.id.tv_type,"已激活");
            // The free branch is shown like an owned package: the end time in the 14 size, with
            // the currency mark and tv_time hidden.
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
            helper.setText(R.id.tv_price,item.getEndTime());
            helper.getView(R.id.money_type).setVisibility(View.GONE);
            textView.setTextSize(14);
        }else {
            helper.setBackgroundRes(R.id.iv_bg,R.mipmap.icon_bg_1);
            helper.setBackgroundRes(R.id.tv_type,R.drawable.free_bg_1);
            helper.setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.color_white));
            // Inside the non-free branch, isBuy "0" shows the same activated layout as the free
            // case, only on the other background image. Anything else, null included, shows the
            // price layout.
            if ("0".equals(item.getIsBuy())){
                helper.setText(R.id.tv_type,"已激活");
                helper.setText(R.id.tv_price,item.getEndTime());
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
                helper.getView(R.id.money_type).setVisibility(View.GONE);
                textView.setTextSize(14);
            }else {
                helper.setText(R.id.tv_type,"未激活");
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.money_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_price,item.getPrice());
                helper.setText(R.id.tv_time,item.getEndTime());
                // Every branch sets the text size and the visibility of both views, because a
                // recycled holder would otherwise keep the size and visibility from its previous
                // row.
                textView.setTextSize(18);
            }
        }

        // These three texts are set after the branch, so they appear on every card whatever its
        // state.
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_class,item.getTitle());
        helper.setText(R.id.tv_teacher,item.getDes());

    }
}
