/*
 * Binds recommended courses into rows that show the title, subtitle, teacher name and label, a
 * formatted play count and a square-cropped cover. The constructor ignores the layout argument, so
 * rows always inflate priselist_itemlayout. The cover uses the square image when one is present
 * and otherwise falls back to img.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

public class PriseListAdapter extends BaseQuickAdapter<NewRecommendBean,BaseViewHolder> {



    public PriseListAdapter(int layoutResId, @Nullable List<NewRecommendBean> data) {
        super(R.layout.priselist_itemlayout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRecommendBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_introduce,item.getSubTitle());
        // The "·" separator is put after the name, and the label goes in its own view. getTeacher
        // is used without a null check.
        helper.setText(R.id.tv_name,item.getTeacher().getName()+"·");
        helper.setText(R.id.tv_education,item.getTeacher().getLabel());
        helper.setText(R.id.tv_num, Utils.formatNum(item.getShowPlayCount(),false));

        // An empty or null square falls back to the main img; both paths load through
        // setImageSquare.
        if("".equals(item.getSquare())||item.getSquare()==null){
            GlideLoader.setImageSquare(mContext,"http://pic.media.example/"+item.getImg(),(ImageView) helper.getView(R.id.iv_cover));

        }else{
            GlideLoader.setImageSquare(mContext,"http://pic.media.example/"+item.getSquare(),(ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
