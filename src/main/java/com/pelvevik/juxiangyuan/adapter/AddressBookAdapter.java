/*
 * Fills contact rows with a head image, name and phone, plus badges for VIP, angel level and
 * certification chosen by string flags. Clicks on the call, edit and container views are reported
 * through the adapter's child click listener.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.AddressBookBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class AddressBookAdapter extends BaseQuickAdapter<AddressBookBean, BaseViewHolder> {

    public AddressBookAdapter(int layoutResId, @Nullable List<AddressBookBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookBean item) {
        RoundedImageView riv_img = helper.getView(R.id.riv_img);
        ImageView iv_vip = helper.getView(R.id.iv_vip);
        SuperTextView stv_level = helper.getView(R.id.stv_level);
        SuperTextView stv_status = helper.getView(R.id.stv_status);
        String isVip = item.isVip;
        String isAngel = item.isAngel;
        String isAttest = item.isAttest;
        // 是否是VIP用户 0等于普通用户，1等于vip用户
        if(TextUtils.isEmpty(isVip) || isVip.equals("0")){
            iv_vip.setVisibility(View.INVISIBLE);
        }else{
            iv_vip.setVisibility(View.VISIBLE);
        }
        // 是否是天使   0非天使   1天使
        if(TextUtils.isEmpty(isAngel) || isAngel.equals("0")){
            stv_level.setVisibility(View.GONE );
        }else{
            stv_level.setVisibility(View.VISIBLE);
            // The level text is "Lv" followed by angelLv; for example, level 2 gives "Lv2".
            stv_level.setText("Lv"+item.angelLv);
        }

        // 是否是天使认证   0天使待认证  1天使已认证
        if(TextUtils.isEmpty(isAngel)){
            stv_status.setVisibility(View.GONE);
        }else if("1".equals(isAttest)){
            stv_status.setVisibility(View.VISIBLE);
        }else {
            stv_status.setVisibility(View.GONE);
        }

        // The image path is a fixed prefix joined to headImg; icon_head is passed in as the
        // placeholder image.
        GlideLoader.setImage(mContext,
                "http://pic.hngyyjy.net/"+item.headImg,
                R.mipmap.icon_head, riv_img);

        // String concatenation turns a null nickname into the text "null" instead of an empty
        // field.
        helper.setText(R.id.tv_name, ""+item.nickName);
        helper.setText(R.id.tv_phone, item.phone);

        helper.addOnClickListener(R.id.iv_call);
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.ll_container);
    }


}
