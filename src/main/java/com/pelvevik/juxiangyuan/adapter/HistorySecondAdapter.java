/*
 * Binds one browsing-history entry: title, a subtitle that depends on modelType, a square cover
 * image and a played or not-finished label.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.HistoryDetailBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class HistorySecondAdapter extends BaseQuickAdapter<HistoryDetailBean, BaseViewHolder> {

    public HistorySecondAdapter(int layoutResId, List<HistoryDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDetailBean item) {
        helper.setText(R.id.tv_title,item.getModelName());
        // Only "1" takes this branch; because the constant is the receiver, a null modelType falls
        // to the else branch. Both branches set the visibility of tv_time and tv_price, since a
        // recycled holder keeps whatever the previous row left.
        if ("1".equals(item.getModelType())){
            helper.setText(R.id.tv_sub,"已播放"+item.getVideoPlayTime());
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_price).setVisibility(View.GONE);
            helper.setText(R.id.tv_sub,item.getTitle1());
            helper.setText(R.id.tv_time,item.getTitle2());
        }
        // The cover path from the item is appended to a fixed host prefix before GlideLoader loads
        // it into iv_cover.
        GlideLoader.setImageSquare(mContext,"https://images.example/"+item.getVideoPic(), (ImageView) helper.getView(R.id.iv_cover));
        // Only "0" gives the not-finished label; any other value, null included, shows the
        // finished label. In the else branch above tv_price is hidden, but it still gets this
        // text.
        if ("0".equals(item.getVideoPlayFinish())){
            helper.setText(R.id.tv_price,"·未播完");
        }else {
            helper.setText(R.id.tv_price,"已播完");
        }
    }
}
