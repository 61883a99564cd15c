/*
 * Binds free course items into cards that show the title, subtitle, teacher, formatted play count
 * and lecture count. The cover is loaded with Glide directly into a RoundedImageView.
 * setReturnSize turns on a preview mode in which getItemCount reports at most 4 rows, or fewer
 * when the data holds fewer.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

public class PublicAdapter extends BaseQuickAdapter<NewRecommendBean,BaseViewHolder> {

    /**
     * Read only by getItemCount; setReturnSize sets it.
     */
    private boolean mReturnOne = false;

    public PublicAdapter(int layoutResId, @Nullable List<NewRecommendBean> data) {
        super(layoutResId, data);
    }

    /**
     * With mReturnOne set the count is capped at 4.
     */
    @Override
    public int getItemCount() {
        if (mReturnOne){
            return Math.min(4, mData.size());
        } else {
            return mData.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRecommendBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_introduce,item.getSubTitle());
        helper.setText(R.id.tv_name,item.getTeacher().getName()+"·");
        helper.setText(R.id.tv_education,item.getTeacher().getLabel());
        helper.setText(R.id.tv_num, Utils.formatNum(item.getShowPlayCount(),false));
        // The lecture count is followed by "讲/免费", so videoCount "8" shows "8讲/免费".
        helper.setText(R.id.tv_class, item.getVideoCount()+"讲/免费");

        // Goes through Glide directly rather than GlideLoader, and the view found here must be a
        // RoundedImageView.
        Glide.with(mContext).load("http://pic.media.example/" + item.getImg()).into((RoundedImageView) helper.getView(R.id.iv_cover));
    }

    /**
     * Only changes the flag read by getItemCount.
     */
    public void setReturnSize(boolean returnOne) {
        mReturnOne = returnOne;
    }
}
