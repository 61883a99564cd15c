/*
 * Lists sign-in records: a date, a time with address, a detailed address, a remark, the visited
 * person and a photo. The creation time string is cut at fixed offsets. The remark block is hidden
 * when the remark is empty, and tapping the photo opens a full-image screen.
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

public class PersonSignListAdapter extends BaseQuickAdapter<TeamCountListBean, BaseViewHolder> {
    public PersonSignListAdapter(int layoutResId, @Nullable List<TeamCountListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamCountListBean item) {
        // Expects createTime shaped like yyyy-MM-dd HH:mm, at least 16 characters long. Characters
        // 5–7 give the month, 8–10 the day and 11–16 the HH:mm time. A shorter string throws
        // StringIndexOutOfBoundsException.
        String day = item.getCreateTime().substring(5, 7) + "月" + item.getCreateTime().substring(8, 10) + "日";
        String time = item.getCreateTime().substring(11, 16);
        helper.setText(R.id.day_text, day);
        // Four spaces separate the time from the sign address within a single label.
        helper.setText(R.id.teamcount_time_address, time + "    " + item.getSignAddress());
        helper.setText(R.id.sign_address, item.getSignXxAddress());
        helper.setText(R.id.sign_remark, item.getSignContent());
        helper.setText(R.id.visitors_name, item.getBfUserName());
        GlideLoader.setImage(mContext, "http://media.example/" + item.getSignUrl(), (ImageView) helper.getView(R.id.visitors_img));
        LinearLayout layout = (LinearLayout) helper.getView(R.id.remark_layout);
        // TextUtils.isEmpty treats null and "" alike. The block is set visible in the other case
        // because recycled views may have had it hidden.
        if (TextUtils.isEmpty(item.getSignContent())) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
        ImageView imageView = (ImageView) helper.getView(R.id.visitors_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BigImgActivity.class);
                Bundle bundle = new Bundle();
                // Only the stored path is passed, under key imgUrl, without the media host prefix
                // used for the thumbnail above.
                bundle.putString("imgUrl", item.getSignUrl());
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
