/*
 * Binds customer rows with an avatar loaded from a fixed image host plus headImg, the name, the
 * organization and a three-part tag, and shows or hides the authentication badge by type. Tapping
 * the phone icon hands the phone number to an optional ItemHaiListener. Tapping the arrow opens
 * CustomerInfoActivity with the customer's id and type. The tag is a six-character code read as
 * three two-digit segments for category, level and status, each mapped to a label.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.customer.CustomerInfoActivity;
import com.pelvevik.juxiangyuan.bean.CustomerListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

/**
 * 普通会员列表
 */

public class CustomerListAdapter extends BaseQuickAdapter<CustomerListBean , BaseViewHolder> {
/**
 * Optional; it is read at click time, so setting it after binding still takes effect, and a null
 * listener makes phone taps do nothing.
 */
private ItemHaiListener mHaiListener;
    public CustomerListAdapter(int layoutResId, @Nullable List<CustomerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CustomerListBean item) {

        GlideLoader.setImage(mContext, "http://pic.images.example/"+item.getHeadImg(), (ImageView) helper.getView(R.id.customer_head));
        helper.setText(R.id.customer_name,item.getCustomerName());
        helper.setText(R.id.customer_organName,item.getOrganName());
        ImageView goinfo_img = (ImageView) helper.getView(R.id.goinfo_img);
        ImageView custore_phone = (ImageView) helper.getView(R.id.custore_phone);
        TextView customer_tag_lx = (TextView)helper.getView(R.id.customer_tag_lx);
        TextView customer_tag_jb = (TextView)helper.getView(R.id.customer_tag_jb);
        TextView customer_tag_zt = (TextView)helper.getView(R.id.customer_tag_zt);
        LinearLayout authentication_layout = (LinearLayout)helper.getView(R.id.authentication_layout);
        LinearLayout customer_tag_layout = (LinearLayout)helper.getView(R.id.customer_tag_layout);
        LinearLayout customer_organName_layout = (LinearLayout)helper.getView(R.id.customer_organName_layout);
        custore_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone string is passed out; dialing or any other action is left to the
                // listener.
                if (mHaiListener != null)mHaiListener.onHai(item.getPhone());
            }
        });
        // An empty or null tag hides all three tag labels together.
        if (TextUtils.isEmpty(item.getTag())){
            customer_tag_layout.setVisibility(View.GONE);
        }else {
            customer_tag_layout.setVisibility(View.VISIBLE);
            // The tag must be at least six characters long, or one of these substrings throws
            // StringIndexOutOfBoundsException. For example, "021123" splits into "02", "11" and
            // "23", which select the fourth category, the second level and the fourth status.
            String substring_lx = item.getTag().substring(0, 2);
                if (substring_lx.equals("00")){
                    customer_tag_lx.setText("卫生院");
                }else if (substring_lx.equals("01")){
                    customer_tag_lx.setText("卫生室");
                }else if (substring_lx.equals("02")){
                    customer_tag_lx.setText("按摩店");
                }else if (substring_lx.equals("03")){
                    customer_tag_lx.setText("个人诊所");
                }else if (substring_lx.equals("04")){
                    customer_tag_lx.setText("单体药店");
                }else if (substring_lx.equals("05")){
                    customer_tag_lx.setText("连锁药店");
                }else {
                    // Any category code outside "00" to "05" shows an error label instead of
                    // leaving the old text.
                    customer_tag_lx.setText("类型错误");
                }



             // The level segment accepts only "10", "11" and "12"; any other value gets the error
             // label.
             String substring_jb = item.getTag().substring(2, 4);
             if (substring_jb.equals("10")){
                 customer_tag_jb.setText("一般");
             }else if (substring_jb.equals("11")){
                 customer_tag_jb.setText("重要");
             }else if (substring_jb.equals("12")){
                 customer_tag_jb.setText("核心");
             }else {
                 customer_tag_jb.setText("级别错误");
             }

             // The status segment accepts "20" to "24"; any other value gets the error label.
             String substring_zt = item.getTag().substring(4, 6);
             if (substring_zt.equals("20")){
                 customer_tag_zt.setText("成交");
             }else if (substring_zt.equals("21")){
                 customer_tag_zt.setText("流失");
             }else if (substring_zt.equals("22")){
                 customer_tag_zt.setText("潜在");
             }else if (substring_zt.equals("23")){
                 customer_tag_zt.setText("意向");
             }else if (substring_zt.equals("24")){
                 customer_tag_zt.setText("洽谈");
             }else {
                 customer_tag_zt.setText("状态错误");
             }

        }

        // The organization line is hidden when the name is empty, even though setText has already
        // been applied above.
        if (TextUtils.isEmpty(item.getOrganName())){
            customer_organName_layout.setVisibility(View.GONE);
        }else {
            customer_organName_layout.setVisibility(View.VISIBLE);
        }

        // Only type "1" hides the badge; an empty, null or any other type shows it.
        if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("1")){ authentication_layout.setVisibility(View.GONE); }
        else{ authentication_layout.setVisibility(View.VISIBLE); }


        goinfo_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives id and type as string extras under the keys "id" and
                // "type".
                Intent intent = new Intent(mContext, CustomerInfoActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("id",item.getId());
                bundle.putString("type",item.getType());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });





    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<CustomerListBean> data) {
        addData(data);
    }
    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setItemhaiListener(ItemHaiListener itemhai){
        this.mHaiListener = itemhai;
    }

    public interface ItemHaiListener {
        void onHai(String phone);
    }
}
