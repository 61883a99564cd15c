/*
 * Renders one course search result per row. RichText turns the markup in the title and intro into
 * styled text. The play count and its icon appear only when a count is present. The badge, VIP and
 * price views of the shared row layout are hidden on every bind.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.SearchBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * 搜索结果里的课程（item_home_new）：标题与简介带搜索高亮，显示讲师与播放数；价格类视图不用。
 */
public class CourseAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    public CourseAdapter(int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        RichText.from(item.getMaterTitle()).into((TextView) helper.getView(R.id.tv_title));
        RichText.from(item.getContent()).into((TextView) helper.getView(R.id.tv_introduce));
        // A null author shows as empty text rather than the word null.
        helper.setText(R.id.tv_name, item.getAuthor() == null ? "" : item.getAuthor());
        // An empty or null count hides both the number and its icon together.
        if (!TextUtils.isEmpty(item.getShowPlayCount())) {
            helper.setText(R.id.tv_num, Utils.formatNum(item.getShowPlayCount(), false));
            helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_num).setVisibility(View.GONE);
            helper.getView(R.id.iv_time).setVisibility(View.GONE);
        }
        // The cover URL is the fixed media host followed by getImg, so getImg must hold a relative
        // path.
        GlideLoader.setImageSquare(mContext, "http://media.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_cover));
        // These views are hidden on every bind, not just some, so no row in this list ever shows
        // price or badge information.
        helper.getView(R.id.iv_hot).setVisibility(View.GONE);
        helper.getView(R.id.iv_education).setVisibility(View.GONE);
        helper.getView(R.id.tv_vip).setVisibility(View.GONE);
        helper.getView(R.id.tv_free).setVisibility(View.GONE);
        helper.getView(R.id.tv_ce_money).setVisibility(View.GONE);
        helper.getView(R.id.tv_or_money).setVisibility(View.GONE);
        helper.getView(R.id.tv_rebate).setVisibility(View.GONE);
    }
}
