/*
 * Binds expert search results. The author name and content are rendered as rich text through
 * RichText. The follow icon reflects the isFan flag and registers as a child click, so the host
 * can toggle following. The portrait is loaded from a relative path joined to a fixed image host.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.SearchBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class ExpertAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    /**
     * Holds the follow icon of the row being bound. It is reassigned at the start of every convert
     * and read only within that call.
     */
    private ImageView iv_follow;

    public ExpertAdapter(int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        iv_follow = helper.getView(R.id.iv_follow);

        RichText.from(item.getAuthor()).into((TextView) helper.getView(R.id.tv_name));
        RichText.from(item.getContent()).into((TextView) helper.getView(R.id.tv_content));

        helper.addOnClickListener(R.id.iv_follow);
        //是否关注
        if ("1".equals(item.getIsFan())) {
            // Only the exact string "1" selects the followed icon; any other value, including
            // null, shows un_follow.
            iv_follow.setImageResource(R.mipmap.follow);
        } else {
            iv_follow.setImageResource(R.mipmap.un_follow);
        }
        // The bean holds a relative path, so it is appended to the fixed image host prefix before
        // loading.
        GlideLoader.setPortrait(mContext, "http://pic.media.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_head));
    }
}
