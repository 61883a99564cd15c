/*
 * Binds a ranked list of students, where each row shows a rank badge, the nickname, an invite line
 * and the head image. Ranks 1 to 3 each get their own mipmap image, and any other rank is printed
 * as a number.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.StudentListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class TalentAdapter extends BaseQuickAdapter<StudentListBean, BaseViewHolder> {


    public TalentAdapter(int layoutResId, @Nullable List<StudentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListBean item) {
        // Every branch sets the visibility of both tv_icon and iv_icon, because a recycled row may
        // arrive showing either one from its previous rank.
        if(item.getPlayIndex()==1){
            helper.getView(R.id.tv_icon).setVisibility(View.GONE);
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_icon,R.mipmap.ic_f);
        }else if(item.getPlayIndex()==2){
            helper.getView(R.id.tv_icon).setVisibility(View.GONE);
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_icon,R.mipmap.ic_s);
        }else if(item.getPlayIndex()==3){
            helper.getView(R.id.tv_icon).setVisibility(View.GONE);
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_icon,R.mipmap.ic_t);

        }else{
            helper.getView(R.id.tv_icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_icon).setVisibility(View.GONE);

            // Any rank outside 1 to 3, including 0 or a negative value, is shown as text; for
            // example, 7 becomes "7".
            helper.setText(R.id.tv_icon,item.getPlayIndex()+"");
        }
        helper.setText(R.id.tv_name,item.getNickName());
        // The invite line is the same HTML for every row and does not read the item. It says "has
        // invited 60 friends to subscribe to the album", with the count in bold and colored.
        helper.setText(R.id.tv_integral, Html.fromHtml("已经邀请<font color='#B79861'><b>60</b></font>位好友订阅专辑"));
        GlideLoader.setPortrait(mContext, "http://images.example/" + item.getHeadImg(), (ImageView) helper.getView(R.id.cv_cover));

    }




}
