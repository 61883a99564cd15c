/*
 * Binds the reply rows under a comment, with the same like handling as the top-level comment
 * adapter. The name shows only the author when the parent reply has no commentor; otherwise it
 * shows the author, the reply word in blue HTML, then the parent's author. The reply counter is
 * always hidden, but its child click stays registered.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.CommentSecondBean;
import com.pelvevik.juxiangyuan.bean.CommentorBean;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.LikeView;

import java.util.List;

public class LearnCommentSecondAdapter extends BaseQuickAdapter<CommentSecondBean, BaseViewHolder> {

    public LearnCommentSecondAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommentSecondBean item) {

        final LikeView lv_praise = holder.getView(R.id.lv_praise);
        // getParentAppend must return non-null here; only its commentor decides which name format
        // is used.
        CommentorBean commentor = item.getParentAppend().getCommentor();
        if (commentor == null) {
            holder.setText(R.id.tv_name, item.getCommentor().getNickName());
        } else {
            // Html.fromHtml turns the font tag into a colored span and &nbsp; into spaces, so
            // authors A and B render as A 回复 B with the middle word in blue.
            holder.setText(R.id.tv_name, Html.fromHtml(item.getCommentor().getNickName() + "<font color='#00acff'>&nbsp;回复&nbsp;</font>" + item.getParentAppend().getCommentor().getNickName()));
        }

        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_com, item.getCommentContext());
        holder.addOnClickListener(R.id.tv_com).addOnClickListener(R.id.comment_num).addOnClickListener(R.id.lv_praise);
        // Replies cannot be expanded further, so the counter is hidden on every bind.
        holder.getView(R.id.comment_num).setVisibility(View.GONE);

        //是否点赞
        if ("1".equals(item.getPraiseUser())) {
            lv_praise.setHasLike(true);
        } else {
            lv_praise.setHasLike(false);
        }

        //点赞数
        int count = 0;
        String praiseCount = item.getPraiseCount();
        // As in the top-level adapter, an empty count stays 0 and any other text is parsed as a
        // decimal integer.
        if (!"".equals(praiseCount)) {
            count = Integer.parseInt(praiseCount);
        }

        lv_praise.setLikeCount(count);
        // A tap sets the view to the opposite of the state it reports and moves the bean's count
        // up or down by one.
        lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean hasLike) {
                lv_praise.setHasLike(!hasLike);
                if (hasLike) {
                    item.delLikeCount();
                } else {
                    item.addLikeCount();
                }
            }
        });


        CircularImage cv = holder.getView(R.id.cv_head);
        // The avatar is loaded with plain Glide into a CircularImage, unlike the portrait helper
        // used by the top-level comment adapter.
        Glide.with(mContext).load("http://img.example/" + item.getCommentor().getHeadImg()).into(cv);
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<CommentSecondBean> commentSecondBeanList) {
        addData(commentSecondBeanList);
    }

}
