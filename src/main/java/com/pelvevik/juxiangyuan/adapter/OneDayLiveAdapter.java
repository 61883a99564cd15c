/*
 * Binds live session rows. The item layout is fixed in the constructor, so callers pass only data.
 * Each row loads its cover from the media host plus the image path and shows the title and the
 * teacher's name and label joined by a middle dot.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.HomeLiveBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class OneDayLiveAdapter extends BaseQuickAdapter<HomeLiveBean, BaseViewHolder> {
    public OneDayLiveAdapter(@Nullable List<HomeLiveBean> data) {
        super(R.layout.item_home_one_day_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLiveBean item) {
        GlideLoader.setImage(mContext, "http://media.example/" + item.getImg(), (ImageView) helper.getView(R.id.img_live_pic));
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_name, item.getTeacherName() + " · " + item.getTeacherLable());
    }
}
