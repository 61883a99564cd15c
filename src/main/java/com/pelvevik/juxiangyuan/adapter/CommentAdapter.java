/*
 * Binds top-level comments to rows: commenter name, time and text, a reply-count button, a like
 * control with its count, and the commenter's avatar. Taps on the text, the reply button and the
 * like control are routed through the base adapter's child click handling. The like control's own
 * listener flips its state and updates the count on the bound item.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.CommentBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.view.LikeView;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,final CommentBean item) {
        final LikeView lv_praise = helper.getView(R.id.lv_praise);
        helper.setText(R.id.tv_name, item.getCommentor().getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_com, item.getCommentContext());
        helper.addOnClickListener(R.id.tv_com).addOnClickListener(R.id.comment_num).addOnClickListener(R.id.lv_praise);
        // Counts arrive as strings. A count of exactly "0" hides the reply button; any other value
        // shows it as the label text, also on a recycled row that had hidden it.
        if ("0".equals(item.getCommentCount())) {
            helper.getView(R.id.comment_num).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.comment_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.comment_num, "展开回复(" + item.getCommentCount() + ")");
        }

        if ("1".equals(item.getPraiseUser())) {
            lv_praise.setHasLike(true);
        } else {
            lv_praise.setHasLike(false);
        }
        // An empty count string counts as zero; any other value must parse as an int.
        String praiseCount = item.getPraiseCount();
        int num = 0;
        if (!"".equals(praiseCount)) {
            num = Integer.parseInt(praiseCount);
        }
        lv_praise.setLikeCount(num);

        // A new listener is set on each bind so it captures the item now shown in this recycled
        // row. The status passed in is the like state before the tap: true unlikes and decrements,
        // false likes and increments.
        lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {

            @Override
            public void like(boolean status) {
                lv_praise.setHasLike(!status);
                if (status) {
                    item.delLikeCount();
                } else {
                    item.addLikeCount();
                }

            }
        });

        // The avatar URL is the image host prefix plus the commenter's stored image path.
        GlideLoader.setPortrait(mContext, "http://pic.imagehost.example/" + item.getCommentor().getHeadImg()
                , (ImageView) helper.getView(R.id.cv_head));

    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<CommentBean> data) {
        addData(data);
    }
}
