/*
 * Binds top-level comments: author name, time, text, avatar, a reply counter and a like control.
 * Taps on the text, the reply counter and the like view go to the base adapter's child-click
 * listener, while the like view's own listener flips its state and updates the bean's count.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.CommentBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.view.LikeView;

import java.util.List;

public class LearnCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public LearnCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommentBean item) {
        final LikeView lv_praise = holder.getView(R.id.lv_praise);
        holder.setText(R.id.tv_name,item.getCommentor().getNickName());
        holder.setText(R.id.tv_time,item.getCreateTime());
        holder.setText(R.id.tv_com,item.getCommentContext());
        holder.addOnClickListener(R.id.tv_com).addOnClickListener(R.id.comment_num).addOnClickListener(R.id.lv_praise);
        // A count of "0" hides the expand-replies link; any other value shows it with the count,
        // e.g. 3 gives 展开回复(3).
        if ("0".equals(item.getCommentCount())){
            holder.getView(R.id.comment_num).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.comment_num).setVisibility(View.VISIBLE);
            holder.setText(R.id.comment_num,"展开回复("+item.getCommentCount()+")");
        }

        //是否点赞
        if ("1".equals(item.getPraiseUser())){
            lv_praise.setHasLike(true);
        }else {
            lv_praise.setHasLike(false);
        }

        //点赞数
        int count = 0;
        String praiseCount = item.getPraiseCount();
        // An empty count stays 0; any other text must be a decimal integer for parseInt, e.g. "12"
        // gives 12.
        if (!"".equals(praiseCount)){
            count = Integer.parseInt(praiseCount);
        }

        lv_praise.setLikeCount(count);
        // The listener is replaced on each bind, so the closure updates the bean of the row now
        // shown. It receives the state before the tap, sets the opposite state and moves the
        // bean's count by one.
        lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean hasLike) {
                lv_praise.setHasLike(!hasLike);
                if (hasLike){
                    item.delLikeCount();
                }else {
                    item.addLikeCount();
                }
            }
        });




        ImageView cv = holder.getView(R.id.cv_head);
        // The avatar goes through GlideLoader.setPortrait rather than plain Glide, using the same
        // host prefix.
        GlideLoader.setPortrait(mContext, "http://img.example/" + item.getCommentor().getHeadImg(), cv);
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<CommentBean> commentBeanList) {
        addData(commentBeanList);
    }


}
