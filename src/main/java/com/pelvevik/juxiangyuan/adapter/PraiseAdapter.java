/*
 * Binds praise notifications into rows. Each row shows the praising user's avatar, name and
 * message, then the praised comment's author and text, then a bottom card for the content the
 * comment belongs to. createTime is turned into a millisecond stamp by TimeUtils.dateToStamp and
 * formatted as a MM/dd label. The card is filled from the article entity when its id is set,
 * otherwise from the video's class entity when every link of that chain exists, and it is hidden
 * in the remaining case. The reply area is hidden in every row.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.NewsBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PraiseAdapter extends BaseQuickAdapter<NewsBean,BaseViewHolder> {
    public PraiseAdapter(int layoutResId, @Nullable List<NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        String time = null;
        try {
            // dateToStamp is expected to return epoch milliseconds as a string; if it throws, time
            // stays null and the time label is left empty.
            time = TimeUtils.dateToStamp(item.createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = null;
        // The pattern keeps only month and day, so a stamp falling on March 5 shows "03/05" in the
        // default time zone.
        sdf = new SimpleDateFormat("MM/dd");
        String newTime = "";
        // The stamp string is parsed as a long; text that is not a number would throw
        // NumberFormatException.
        if (time != null) newTime = sdf.format(new Date(new Long(time)));

        //头像与昵称
        GlideLoader.setPortrait(mContext,"http://pic.media.example/"+item.getCommentPraiseEntity().getUserEntity().getHeadImg(),(ImageView) helper.getView(R.id.iv_head));
        //头像与昵称
        GlideLoader.setPortrait(mContext,"http://pic.media.example/"+item.getCommentPraiseEntity().getCommentEntity().getCommentor().getHeadImg(),(ImageView) helper.getView(R.id.iv_head1));
        helper.setText(R.id.tv_name, item.getCommentPraiseEntity().getUserEntity().getNickName());
        helper.setText(R.id.tv_time, newTime);
        helper.setText(R.id.tv_content, item.getCommentPraiseEntity().getPraisePushStr());

        helper.setText(R.id.tv_name1, item.getCommentPraiseEntity().getCommentEntity().getCommentor().getNickName());
        helper.setText(R.id.tv_content1, item.getCommentPraiseEntity().getCommentEntity().getCommentContext());

        // The article takes precedence over the video class. Its image field can hold several
        // comma-separated names and only the first is loaded, so "a.jpg,b.jpg" loads a.jpg.
        if(item.getCommentPraiseEntity().getCommentEntity().getMedicineArticleEntity().getId()!=null){
            helper.getView(R.id.ll_praise_bottom).setVisibility(View.VISIBLE);
            String[] split = item.getCommentPraiseEntity().getCommentEntity().getMedicineArticleEntity().getImg().split(",");
            GlideLoader.setPortrait(mContext,"http://pic.media.example/"+split[0],(ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_title, item.getCommentPraiseEntity().getCommentEntity().getMedicineArticleEntity().getMaterTitle());
            helper.setText(R.id.tv_sub_title, item.getCommentPraiseEntity().getCommentEntity().getMedicineArticleEntity().getSecTitle());

        }else{
            // Each link from the praise entity down to the class entity is checked before use.
            // When the class image is empty, no cover is requested for this row.
            if(item.getCommentPraiseEntity()!=null&&item.getCommentPraiseEntity().getCommentEntity()!=null&&
                    item.getCommentPraiseEntity().getCommentEntity().getVideoEntity()!=null&&
                    item.getCommentPraiseEntity().getCommentEntity().getVideoEntity().getClazzEntity()!=null){
                helper.getView(R.id.ll_praise_bottom).setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(item.getCommentPraiseEntity().getCommentEntity().getVideoEntity().getClazzEntity().getImg())){
                    String[] split = item.getCommentPraiseEntity().getCommentEntity().getVideoEntity().getClazzEntity().getImg().split(",");
                    GlideLoader.setPortrait(mContext,"http://pic.media.example/"+split[0],(ImageView) helper.getView(R.id.iv_cover));
                }
                helper.setText(R.id.tv_title, item.getCommentPraiseEntity().getCommentEntity().getVideoEntity().getClazzEntity().getTitle());
                helper.setText(R.id.tv_sub_title, item.getCommentPraiseEntity().getCommentEntity().getVideoEntity().getClazzEntity().getSubTitle());
            }else{
                // With neither an article nor a class to show, the whole bottom card is removed
                // from the layout.
                helper.getView(R.id.ll_praise_bottom).setVisibility(View.GONE);
            }
        }


        // The reply container is hidden in every row of this list.
        helper.getView(R.id.ll_reply).setVisibility(View.GONE);
    }
}
