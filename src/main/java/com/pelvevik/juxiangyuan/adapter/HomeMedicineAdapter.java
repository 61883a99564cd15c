/*
 * Binds each MedicinesBean to the fixed home-medicines row layout: a cover image loaded from a
 * fixed image host prefix plus the bean's image path, the title, the creation time and a formatted
 * view count.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.MedicinesBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

public class HomeMedicineAdapter extends BaseQuickAdapter<MedicinesBean,BaseViewHolder> {

    public HomeMedicineAdapter(@Nullable List<MedicinesBean> data) {
        super(R.layout.item_home_medicines,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicinesBean item) {
        GlideLoader.setImage(mContext,"http://pic.imagehost.example/"+item.getImg(),(ImageView) helper.getView(R.id.img_pic));
        // The view count passes through Utils.formatNum with false as its second argument before
        // display; the chained setText calls all act on the same holder.
        helper.setText(R.id.tv_title,item.getMaterTitle())
                .setText(R.id.tv_time,item.getCreateTime())
                .setText(R.id.tv_liulan,Utils.formatNum(item.getShowPlayCount(),false));
    }
}
