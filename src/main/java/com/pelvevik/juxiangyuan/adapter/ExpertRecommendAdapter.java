/*
 * Binds recommended experts. The name and title are joined with a middle dot, the school text is
 * rendered as rich text, and the follow icon reflects whether the user follows this expert. Taps
 * on the icon are routed to the host's child-click listener.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.RecommendBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class ExpertRecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {
    /**
     * Reassigned per bind and used only inside that convert call.
     */
    private ImageView iv_follow;

    public ExpertRecommendAdapter(int layoutResId, @Nullable List<RecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        iv_follow = helper.getView(R.id.iv_follow);

        //专家姓名·用户职称
        helper.setText(R.id.tv_name, item.getName() + "·" + item.getLabel());
        //介绍
        RichText.from(item.getSchool()).into((TextView) helper.getView(R.id.tv_content));
        helper.addOnClickListener(R.id.iv_follow);
        //是否关注
        if ("1".equals(item.getIsFan())) {
            // "1" means followed. Null or any other value shows the unfollowed icon, and
            // "1".equals avoids a null dereference.
            iv_follow.setImageResource(R.mipmap.follow);
        } else {
            iv_follow.setImageResource(R.mipmap.un_follow);
        }
        GlideLoader.setPortrait(mContext, "http://pic.media.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_head));
    }
}
