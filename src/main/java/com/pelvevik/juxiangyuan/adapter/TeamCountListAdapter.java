/*
 * Binds team sign-in records. Each row shows the manager's avatar and name, the record time with
 * today's sign-in count, the detailed sign address and remark, the visited person's name, and the
 * sign photo. Tapping the photo opens BigImgActivity with that photo's stored path.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.customer.BigImgActivity;
import com.pelvevik.juxiangyuan.bean.TeamCountListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class TeamCountListAdapter extends BaseQuickAdapter<TeamCountListBean, BaseViewHolder> {


    public TeamCountListAdapter(int layoutResId, @Nullable List<TeamCountListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamCountListBean item) {
        GlideLoader.setImage(mContext, "http://images.example/" + item.getHeadImg(), (ImageView) helper.getView(R.id.teamcount_head));
        helper.setText(R.id.teamcount_name,item.getManagerName());
        // An empty or null count falls back to 0. The line is the time, four spaces, then "signed
        // in N times today"; for example, a count of 3 ends in 今日已签到3次.
        if (!TextUtils.isEmpty(item.getSigndaynum())) {
            helper.setText(R.id.teamcount_time_num,item.getCreateTime()+"    今日已签到"+item.getSigndaynum()+"次");
        } else {
            helper.setText(R.id.teamcount_time_num,item.getCreateTime()+"    今日已签到0次");
        }
        // This list shows the detailed address field, while TeamCountStaffInfoListAdapter shows
        // getSignAddress.
        helper.setText(R.id.sign_address,item.getSignXxAddress());
        helper.setText(R.id.sign_remark,item.getSignContent());
        helper.setText(R.id.visitors_name,item.getBfUserName());
        GlideLoader.setImage(mContext, "http://images.example/" + item.getSignUrl(), (ImageView) helper.getView(R.id.visitors_img));

        ((ImageView) helper.getView(R.id.visitors_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(mContext, BigImgActivity.class);
                Bundle bundle =new Bundle();
                // The extra carries the raw stored path, without the image-host prefix that was
                // added when the photo was loaded above.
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
