/*
 * Renders withdrawal records. Each row shows the user id in parentheses, the application time, the
 * amount, and a status badge driven by the auditStatus string. "0" shows a pending yellow badge,
 * "1" a green success badge plus the arrival time from updateTime, and "2" a gray failure badge
 * with gray amount text. add appends another batch of records to the current list.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.WithdrawalBean;

import java.util.List;

/**
 * @PackageName:com.pelvevik.juxiangyuan.adapter
 */
public class WithdrawalAdapter extends BaseQuickAdapter<WithdrawalBean, BaseViewHolder> {


    public WithdrawalAdapter(int layoutResId, @Nullable List<WithdrawalBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, WithdrawalBean item) {
        helper.setText(R.id.tv_title,"("+item.getUserId()+")");
        helper.setText(R.id.tv_time1,"申请时间:"+item.getCreateTime());
        // The status is compared as a string, and calling equals on it throws if it is null. Rows
        // are recycled, so a value other than 0, 1 or 2 leaves the badge, time and colours as an
        // earlier row set them.
        if (item.getAuditStatus().equals("0")) {//审核中
            helper.setVisible(R.id.tv_time2,false);
            helper.setText(R.id.tv_state,"  审核中  ");
            helper.setBackgroundRes(R.id.tv_state,R.drawable.with_yellow);
            // The amount and its currency label are reset to dark here because a recycled row may
            // still carry the gray from a failed record.
            helper.setTextColor(R.id.tv_money, Color.parseColor("#292929"));
            helper.setTextColor(R.id.tv_yuan, Color.parseColor("#292929"));
        }else if (item.getAuditStatus().equals("1")) {//提现成功
            helper.setVisible(R.id.tv_time2,true);
            helper.setText(R.id.tv_time2,"到账时间:"+item.getUpdateTime());
            helper.setText(R.id.tv_state,"提现成功");
            helper.setBackgroundRes(R.id.tv_state,R.drawable.with_green);
            helper.setTextColor(R.id.tv_money, Color.parseColor("#292929"));
            helper.setTextColor(R.id.tv_yuan, Color.parseColor("#292929"));

        }else if (item.getAuditStatus().equals("2")) {//提现失败
            helper.setVisible(R.id.tv_time2,false);
            helper.setText(R.id.tv_state,"提现失败");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.tv_state,R.drawable.with_gray);
            helper.setTextColor(R.id.tv_money, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_yuan, Color.parseColor("#999999"));
        }
        // The amount is set after the branch, so it is filled in for every status.
        helper.setText(R.id.tv_money,item.getMoney());
    }
    /**
     * Calls addData, so new records go after the existing ones instead of replacing them, for
     * example when loading the next page.
     */
    public void add(List<WithdrawalBean> data) {
        addData(data);
    }
}
