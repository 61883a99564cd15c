/*
 * Binds one row per teacher-style entry, showing a portrait, "name·school", the rank, a skills
 * label and a follow button whose style depends on isFan. Taps on the content area and on the
 * follow button are passed to the adapter's child-click listener for the caller to handle.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.AssembleBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class AssembleAdapter extends BaseQuickAdapter<AssembleBean.ListBean, BaseViewHolder> {

public AssembleAdapter(@Nullable List<AssembleBean.ListBean> data) {
        super(R.layout.item_assemble, data);
}

@Override
protected void convert(BaseViewHolder helper, AssembleBean.ListBean item) {
        // The portrait URL is the fixed image host followed by the entry's image path.
        GlideLoader.setPortrait(mContext,"http://pic.images.example/"+item.getImg(), (ImageView) helper.getView(R.id.cv_head));

        // The name and school are joined with a middle dot, so "Li" and "Art" give "Li·Art".
        helper.setText(R.id.tv_nick_table,item.getName()+"·"+item.getSchool())
        .setText(R.id.tv_content,item.getRank())
        .setText(R.id.tv_skilled,"擅长："+item.getLabel());

        TextView tv_fan=(TextView) helper.getView(R.id.tv_fan);
        // The tag, keyed by the button's id, holds the button's original text, colours and
        // background from the first time this view is bound. Recycled rows can then go back to the
        // unfollowed look.
        Object[] fanDefaults=(Object[]) tv_fan.getTag(R.id.tv_fan);
        if(fanDefaults==null){
        fanDefaults=new Object[]{tv_fan.getText(),tv_fan.getTextColors(),tv_fan.getBackground()};
        tv_fan.setTag(R.id.tv_fan,fanDefaults);
        }
        // Any isFan value other than "1", including null, is styled as already followed. The other
        // branch restores the layout's original text, colour and background, saved on first
        // bind.
        if(!TextUtils.equals(item.getIsFan(),"1")){
        tv_fan.setText("已关注");
        tv_fan.setTextColor(mContext.getResources().getColor(R.color.color_9));
        tv_fan.setBackgroundResource(R.drawable.shape_live_state13);
        }else{
        tv_fan.setText((CharSequence) fanDefaults[0]);
        tv_fan.setTextColor((ColorStateList) fanDefaults[1]);
        tv_fan.setBackgroundDrawable((Drawable) fanDefaults[2]);
        }

        // Only these two children report clicks, and the listener tells them apart by view id.
        helper.addOnClickListener(R.id.layout_content)
        .addOnClickListener(R.id.tv_fan);
        }
        }
