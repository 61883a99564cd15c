/*
 * Fills a recommended-item row with title, subtitle, teacher name and label, a formatted play
 * count and a cover image. The cover uses the square image when one exists and the regular image
 * otherwise.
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

public class AdvertAdapter extends BaseQuickAdapter<NewRecommendBean, BaseViewHolder> {
    public AdvertAdapter(int layoutResId, @Nullable List<NewRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRecommendBean item) {

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_introduce,item.getSubTitle());
        // getTeacher() must be non-null here. The name is shown with a trailing "·" so that it
        // reads in one line with the label after it.
        helper.setText(R.id.tv_name,item.getTeacher().getName()+"·");
        helper.setText(R.id.tv_education,item.getTeacher().getLabel());
        // The play count goes through Utils.formatNum with false before it is shown.
        helper.setText(R.id.tv_num, Utils.formatNum(item.getShowPlayCount(),false));
        // The empty-string check is made on the literal, so a null square reaches the second test
        // without throwing; both cases use getImg instead.
        if("".equals(item.getSquare()) || item.getSquare()==null){
            GlideLoader.setImageSquare(mContext,
                    "http://pic.hngyyjy.net/"+item.getImg(),
                    (ImageView) helper.getView(R.id.iv_cover));
        }else{
            GlideLoader.setImageSquare(mContext,
                    "http://pic.hngyyjy.net/"+item.getSquare(),
                    (ImageView) helper.getView(R.id.iv_cover));
        }

    }
}
