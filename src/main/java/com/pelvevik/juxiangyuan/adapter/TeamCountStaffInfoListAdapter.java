/*
 * Binds one staff member's sign-in records as a dated list. Each row splits createTime into a
 * month-day heading and an hour-minute time, and shows the sign address, remark, visited person
 * and photo. The remark block is hidden when there is no remark. Tapping the photo opens
 * BigImgActivity with its stored path.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.customer.BigImgActivity;
import com.pelvevik.juxiangyuan.bean.TeamCountListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class TeamCountStaffInfoListAdapter extends BaseQuickAdapter<TeamCountListBean, BaseViewHolder> {

    public TeamCountStaffInfoListAdapter(int layoutResId, @Nullable List<TeamCountListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamCountListBean item) {
        // Slices a createTime in the form yyyy-MM-dd HH:mm. Characters 5 to 7 are the month and 8
        // to 10 are the day, so month 03 and day 05 give 03月05日. A null value, or one shorter than
        // 16 characters, throws here, and nothing catches it.
        String time_day = item.getCreateTime().substring(5, 7) + "月" + item.getCreateTime().substring(8, 10)+"日";
        // Characters 11 to 16 are HH:mm, so any seconds are dropped.
        String time = item.getCreateTime().substring(11, 16);
        helper.setText(R.id.day_text, time_day);
        // Time and address are joined by four spaces on one line, and the same address is shown
        // again in sign_address.
        helper.setText(R.id.teamcount_time_address, time+"    "+ item.getSignAddress());
        helper.setText(R.id.sign_address, item.getSignAddress());
        helper.setText(R.id.sign_remark, item.getSignContent());
        helper.setText(R.id.visitors_name, item.getBfUserName());
        GlideLoader.setImage(mContext, "http://images.example/" + item.getSignUrl(), (ImageView) helper.getView(R.id.visitors_img));
        LinearLayout remark = helper.getView(R.id.remark_layout);
        // Both branches set visibility so that a recycled row does not keep a previous row's
        // state. A null or empty remark hides the whole block.
        if(TextUtils.isEmpty(item.getSignContent())){
            remark.setVisibility(View.GONE);
        }else{
            remark.setVisibility(View.VISIBLE);
        }
        ((ImageView) helper.getView(R.id.visitors_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(mContext, BigImgActivity.class);
                Bundle bundle =new Bundle();
                bundle.putString("imgUrl",item.getSignUrl());
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });

    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<TeamCountListBean> list) {
        addData(list);
    }
}
