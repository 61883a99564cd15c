/*
 * Lists the user's award records, each with a name, description, time and a redeem button. The
 * record's isUse value chooses between an active style for "0", null or empty, and a grey used
 * style for anything else. A tap on the button hands the record to the ToDetailLinstener installed
 * through the setter.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.LuckyResult;

import java.util.List;

public class AwardRecordAdapter extends BaseQuickAdapter<LuckyResult, BaseViewHolder> {


    /**
     * This stays null until setToDetailLinstener is called, and until then button taps do nothing.
     */
    ToDetailLinstener toDetailLinstener;

    public AwardRecordAdapter(@Nullable List<LuckyResult> data) {
        super(R.layout.myawardrecode_itemlayout, data);
    }

    @RequiresApi(api = 26)
    @Override
    protected void convert(BaseViewHolder helper, LuckyResult item) {
        LinearLayout rootBgLayout = helper.getView(R.id.rootBgLayout);

        final TextView tv_toHuan = helper.getView(R.id.tv_toHuan);//去换货兑换
        // For a null item no view is touched, so the row keeps its previous contents.
        if (item != null) {
            String awardName = item.getAwardName();
            // Each text is only set when it is non-empty.
            if (!TextUtils.isEmpty(awardName)) {
                helper.setText(R.id.awardName, awardName);
            }
            String awardDescribe = item.getAwardDescribe();
            if (!TextUtils.isEmpty(awardDescribe)) {
                helper.setText(R.id.awardDes, awardDescribe);
            }
            String createTime = item.getCreateTime();
            if (!TextUtils.isEmpty(createTime)) {
                helper.setText(R.id.awardTime, createTime);
            }
            String isUse = item.getIsUse();

            if (!TextUtils.isEmpty(isUse)) {
                // "0" marks a record that has not been redeemed yet.
                if ("0".equals(isUse)) {
                    tv_toHuan.setText("去兑换");
                    tv_toHuan.setTextColor(Color.WHITE);
                    rootBgLayout.setBackgroundResource(R.drawable.awardrecode_bg);
                    helper.setTextColor(R.id.awardName, Color.parseColor("#292929"));
                    helper.setTextColor(R.id.awardDes, Color.parseColor("#E12626"));
                    helper.setTextColor(R.id.awardTime, Color.parseColor("#666666"));
                    tv_toHuan.setBackgroundResource(R.drawable.user_task_normal);

                } else {
                    helper.setTextColor(R.id.awardName, Color.parseColor("#999999"));
                    helper.setTextColor(R.id.awardDes, Color.parseColor("#999999"));
                    helper.setTextColor(R.id.awardTime, Color.parseColor("#999999"));
                    tv_toHuan.setText("已兑换");
                    tv_toHuan.setBackgroundResource(R.drawable.user_task_pressed);
                    tv_toHuan.setTextColor(Color.parseColor("#999999"));
                    rootBgLayout.setBackgroundResource(R.drawable.awardrecode_shiyongbg);
                }
                // The button stays enabled in both states, so a redeemed record still reports
                // taps.
                tv_toHuan.setEnabled(true);
            }  else {
                tv_toHuan.setText("去兑换");
                tv_toHuan.setEnabled(true);
                tv_toHuan.setTextColor(Color.WHITE);
                tv_toHuan.setBackgroundResource(R.drawable.user_task_normal);
                rootBgLayout.setBackgroundResource(R.drawable.awardrecode_bg);
                helper.setTextColor(R.id.awardName, Color.parseColor("#292929"));
                helper.setTextColor(R.id.awardDes, Color.parseColor("#E12626"));
                helper.setTextColor(R.id.awardTime, Color.parseColor("#666666"));
            }

            //去兑换
            tv_toHuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(toDetailLinstener!=null&&item!=null){
                            toDetailLinstener.toDetail(item);
                    }
                }
            });

        }
    }

    /**
     * A callback that receives the record whose redeem button was tapped.
     */
    public interface ToDetailLinstener{
        void toDetail(LuckyResult result);
    }

    public void setToDetailLinstener(ToDetailLinstener toDetailLinstener){
        this.toDetailLinstener=toDetailLinstener;
    }
}
