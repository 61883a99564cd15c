/*
 * Shows the score history. Each record's creation time goes into the explanation field, and its
 * turnover type code picks the title and the sign of the amount. Types 0 to 4 and 7 are gains
 * shown with a plus, 5 and 6 are spending shown with a minus. Any other type, null included, is
 * titled "other" and gets its sign from the income type.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.IntegralRecordBean;

import java.util.List;

public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralRecordBean, BaseViewHolder> {

    public IntegralRecordAdapter(int layoutResId, @Nullable List<IntegralRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordBean item) {
        helper.setText(R.id.tv_explain, item.getCreateTime());
        // Putting the constant first in equals means a null turnover type falls through to the
        // final branch instead of throwing.
        if ("0".equals(item.getTurnoverType())) {
            helper.setText(R.id.tv_title, "注册");
            helper.setText(R.id.tv_integral, "+" + item.getScore() + "积分");
        } else if ("1".equals(item.getTurnoverType())) {
            helper.setText(R.id.tv_title, "购买VIP");
            helper.setText(R.id.tv_integral, "+" + item.getScore() + "积分");
        } else if ("2".equals(item.getTurnoverType())) {
            helper.setText(R.id.tv_title, "每日分享");
            helper.setText(R.id.tv_integral, "+" + item.getScore() + "积分");
        } else if ("3".equals(item.getTurnoverType())) {
            helper.setText(R.id.tv_title, "观看视频30min");
            helper.setText(R.id.tv_integral, "+" + item.getScore() + "积分");
        } else if ("4".equals(item.getTurnoverType())) {
            helper.setText(R.id.tv_title, "登录APP");
            helper.setText(R.id.tv_integral, "+" + item.getScore() + "积分");
        } else if ("5".equals(item.getTurnoverType())) {
            helper.setText(R.id.tv_title, "兑换课程");
            // Types 5 and 6 are exchanges, so the score gets a minus sign, e.g. a score of 200
            // shows -200积分.
            helper.setText(R.id.tv_integral, "-" + item.getScore() + "积分");
        } else if ("6".equals(item.getTurnoverType())) {
            helper.setText(R.id.tv_title, "兑换实物");
            helper.setText(R.id.tv_integral, "-" + item.getScore() + "积分");
        } else if ("7".equals(item.getTurnoverType())) {
            helper.setText(R.id.tv_title, "学位领取");
            helper.setText(R.id.tv_integral, "+" + item.getScore() + "积分");
        } else {
            helper.setText(R.id.tv_title, "其他");
            // Income type 0 marks a gain; any other value, null included, is shown as a deduction.
            if ("0".equals(item.getIncomeType())){
                helper.setText(R.id.tv_integral, "+" + item.getScore() + "积分");
            }else {
                helper.setText(R.id.tv_integral, "-" + item.getScore() + "积分");
            }

        }
    }
}
