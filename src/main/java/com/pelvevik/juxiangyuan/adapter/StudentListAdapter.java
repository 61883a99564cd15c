/*
 * Binds StudentListBean entries into rows via BaseQuickAdapter. Each row shows the play index as
 * text in place of the icon, the nickname, a learning percentage capped at 100 and the avatar.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.StudentListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class StudentListAdapter extends BaseQuickAdapter<StudentListBean, BaseViewHolder> {

    public StudentListAdapter(int layoutResId, @Nullable List<StudentListBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, StudentListBean item) {
        // The icon image is always hidden, so tv_icon carries the index by itself.
        helper.getView(R.id.iv_icon).setVisibility(View.GONE);
        helper.setText(R.id.tv_icon, ""+item.getPlayIndex());

        helper.setText(R.id.tv_name,item.getNickName());

        // Example: a percent of 130 shows 100%, while 45 shows 45%.
        if(item.getPercent() >= 100){
            helper.setText(R.id.tv_study,"已学习：100%");
        }else{
            helper.setText(R.id.tv_study,"已学习："+item.getPercent() + "%");
        }


        ImageView iv_cover = helper.getView(R.id.cv_cover);
        // The avatar path is joined to the fixed prefix and loaded into cv_cover with setPortrait.
        GlideLoader.setPortrait(mContext, "http://images.example/"+item.getHeadImg(), iv_cover);
    }
}
