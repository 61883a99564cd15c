/*
 * Binds an expert's course rows with a title, subtitle, cumulative play count and cover image. The
 * cover's relative path is joined to a fixed image host and loaded with Glide into a
 * RoundedImageView. The caller chooses the row layout. It must contain these view ids.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.CourseOtherBean;

import java.util.List;

//专家
public class ExpertDetailAdapter extends BaseQuickAdapter<CourseOtherBean, BaseViewHolder> {
    /**
     * layoutResId must contain tv_title, tv_introduce, tv_num and a RoundedImageView with id
     * iv_cover, or the casts and lookups in convert fail.
     */
    public ExpertDetailAdapter(int layoutResId, @Nullable List<CourseOtherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOtherBean item) {
        //标题
        helper.setText(R.id.tv_title, item.getTitle());
        //副标题
        helper.setText(R.id.tv_introduce, item.getSubTitle());
        //累计观看人数
        helper.setText(R.id.tv_num, item.getShowPlayCount());

        //封面
        Glide.with(mContext).load("http://pic.media.example/" + item.getImg()).into((RoundedImageView) helper.getView(R.id.iv_cover));
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<CourseOtherBean> lists) {
        addData(lists);
    }
}
