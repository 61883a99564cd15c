/*
 * Binds reply notifications into rows. Each row shows the replier's avatar, name, reply text and
 * date, then the parent comment's author and text, then a card for the article or class that
 * parent belongs to. createTime goes through TimeUtils.dateToStamp and is formatted as a MM/dd
 * label. Clicks on the reply and praise views are registered with BaseQuickAdapter's child-click
 * mechanism, so the hosting screen's item-child listener receives them. The praise icon shows the
 * filled variant only when praiseUser is "1".
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.NewsBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.TimeUtils;
import com.pelvevik.juxiangyuan.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReplayAdapter extends BaseQuickAdapter<NewsBean,BaseViewHolder> {

    /**
     * Overwritten on each bind, so it holds only the praise view of the row bound most recently.
     */
    private TextView tv_praise;
    public ReplayAdapter(int layoutResId, @Nullable List<NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        tv_praise = (TextView) helper.getView(R.id.tv_praise);
        String time = null;
        try {
            // If parsing fails, time stays null and the time label is left empty.
            time = TimeUtils.dateToStamp(item.createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = null;
        // The pattern keeps month and day, so a stamp on March 5 shows "03/05".
        sdf = new SimpleDateFormat("MM/dd");
        String newTime = "";
        // The stamp string is parsed as a long; text that is not a number would throw
        // NumberFormatException.
        if (time != null) newTime = sdf.format(new Date(new Long(time)));

        //头像与昵称
        GlideLoader.setPortrait(mContext,"http://pic.media.example/"+item.getCommentEntity().getCommentor().getHeadImg(),(ImageView) helper.getView(R.id.iv_head));
        //头像与昵称
        GlideLoader.setPortrait(mContext,"http://pic.media.example/"+item.getCommentEntity().getParentAppend().getCommentor().getHeadImg(),(ImageView) helper.getView(R.id.iv_head1));
        helper.setText(R.id.tv_name, item.getCommentEntity().getCommentor().getNickName());
        helper.setText(R.id.tv_time, newTime);
        helper.setText(R.id.tv_content, item.getCommentEntity().getCommentContext());

        helper.setText(R.id.tv_name1, item.getCommentEntity().getParentAppend().getCommentor().getNickName());
        helper.setText(R.id.tv_content1, item.getCommentEntity().getParentAppend().getCommentContext());
        // These ids are routed to the adapter's item-child click listener, which tells reply taps
        // from praise taps by view id.
        helper.addOnClickListener(R.id.tv_replay);
        helper.addOnClickListener(R.id.tv_praise);

        // A praiseUser of "1" shows the filled icon; any other value, null included, shows the
        // outline. Both cases set a 4 dp padding converted to pixels.
        if("1".equals(item.getCommentEntity().getPraiseUser())){
            tv_praise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_praise_s),null,null,null);
            tv_praise.setCompoundDrawablePadding(Utils.dpToPx(4,mContext));
        }else{
            tv_praise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_praise),null,null,null);
            tv_praise.setCompoundDrawablePadding(Utils.dpToPx(4,mContext));
        }

        // When the article id is set, the article wins and its first comma-separated image is
        // loaded. Otherwise the class image string is loaded whole, without splitting.
        if(item.getCommentEntity().getParentAppend().getMedicineArticleEntity().getId()!=null){
            String[] split = item.getCommentEntity().getParentAppend().getMedicineArticleEntity().getImg().split(",");
            GlideLoader.setImageSquare(mContext,"http://pic.media.example/"+split[0],(ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_title, item.getCommentEntity().getParentAppend().getMedicineArticleEntity().getMaterTitle());
            helper.setText(R.id.tv_sub_title, item.getCommentEntity().getParentAppend().getMedicineArticleEntity().getSecTitle());
        }else{
            GlideLoader.setImageSquare(mContext,"http://pic.media.example/"+item.getCommentEntity().getParentAppend().getVideoEntity().getClazzEntity().getImg(),(ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_title, item.getCommentEntity().getParentAppend().getVideoEntity().getClazzEntity().getTitle());
            helper.setText(R.id.tv_sub_title, item.getCommentEntity().getParentAppend().getVideoEntity().getClazzEntity().getSubTitle());
        }

    }
}
