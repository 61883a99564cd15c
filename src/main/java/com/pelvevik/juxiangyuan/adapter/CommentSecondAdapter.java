/*
 * Binds second-level replies to rows in the same way as top-level comments, except that the
 * reply-count button is always hidden and the name line can show who is being replied to. The like
 * control's listener updates the bound reply's count. The avatar is loaded with Glide into a
 * circular image view.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.CommentSecondBean;
import com.pelvevik.juxiangyuan.bean.CommentorBean;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.LikeView;

import java.util.List;

public class CommentSecondAdapter extends BaseQuickAdapter<CommentSecondBean, BaseViewHolder> {

    public CommentSecondAdapter(int layoutResId, @Nullable List<CommentSecondBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert( BaseViewHolder helper, final CommentSecondBean item) {
        final LikeView lv_praise = helper.getView(R.id.lv_praise);
        // getParentAppend must be non-null here; the plain-name branch is chosen only when its
        // commentor is null.
        CommentorBean parentAppend = item.getParentAppend().getCommentor();
        if(parentAppend==null){
            helper.setText(R.id.tv_name, item.getCommentor().getNickName());
        }else {
            // Both names are HTML-escaped before being wrapped around the blue reply marker, so
            // characters in a nickname show as text instead of markup. String.valueOf turns a null
            // nickname into the text null.
            helper.setText(R.id.tv_name, Html.fromHtml(TextUtils.htmlEncode(String.valueOf(item.getCommentor().getNickName())) +
                    "<font color='#00acff'>&nbsp;"+"回复"+"&nbsp;</font>" + TextUtils.htmlEncode(String.valueOf(item.getParentAppend().getCommentor().getNickName()))));
        }

        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_com, item.getCommentContext());
        helper.addOnClickListener(R.id.tv_com)
                .addOnClickListener(R.id.comment_num)
                .addOnClickListener(R.id.lv_praise);
        // Hidden on every bind, so no reply row offers the expand button.
        helper.getView(R.id.comment_num).setVisibility(View.GONE);
        if("1".equals(item.getPraiseUser())){
            lv_praise.setHasLike(true);
        }else {
            lv_praise.setHasLike(false);
        }
        // An empty count string means zero; any other value must parse as an int.
        String praiseCount = item.getPraiseCount();
        int num =0;
        if(!"".equals(praiseCount)){
             num = Integer.parseInt(praiseCount);
        }
        lv_praise.setLikeCount(num);
        lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {

            @Override
            public void like(boolean status) {
                // status is the like state before the tap, so the control is set to its opposite
                // and the count moves the same way.
                lv_praise.setHasLike(!status);
                if(status){
                    item.delLikeCount();
                }else {
                    item.addLikeCount();
                }
            }
        });
        Glide.with(mContext)
                .load("http://pic.imagehost.example/"+item.getCommentor().getHeadImg())
                .into((CircularImage)helper.getView(R.id.cv_head));
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<CommentSecondBean> data) {
        addData(data);
    }
}
