/*
 * Binds the user's followed experts as name·title, school text and a portrait loaded from the
 * image host. Taps on tv_follow are handed to the adapter's child-click listener, so the host can
 * unfollow.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.FollowBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {
    public FollowAdapter(int layoutResId, @Nullable List<FollowBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean item) {

        //专家姓名·用户职称
        helper.setText(R.id.tv_name, item.getName() + "·" + item.getLabel());
        //介绍
        helper.setText(R.id.tv_title, item.getSchool());
        //关注
        helper.addOnClickListener(R.id.tv_follow);
        //头像
        GlideLoader.setPortrait(mContext, "http://pic.media.example/" + item.getImg(), (ImageView) helper.getView(R.id.cv_cover));
    }
}
