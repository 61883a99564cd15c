/*
 * Draws a vertical logistics timeline with one row per tracking entry, showing its context text
 * and ftime. The icon, title colour and the connector views above and below (viewTop, viewBot) are
 * chosen from the row's position compared with the list size. The first row is blue and has no top
 * connector, and the last row has no bottom connector.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.WuLiuBean;

import java.util.List;

/**
 * @PackageName:com.pelvevik.juxiangyuan.adapter
 */
public class WuLiuAdapter extends BaseQuickAdapter<WuLiuBean.ListBean,BaseViewHolder> {

    public WuLiuAdapter(int layoutResId, @Nullable List<WuLiuBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WuLiuBean.ListBean item) {
        int adapterPosition = helper.getPosition();
        ImageView img = helper.getView(R.id.iv_icon);
        TextView title = helper.getView(R.id.tv_title);
        TextView time= helper.getView(R.id.tv_time);
        title.setText(item.context);
        time.setText(item.ftime);
        // The list size decides which row counts as last, so this must read the current adapter
        // data.
        int size = getData().size();
        // 第一条
        if (adapterPosition == 0 && adapterPosition != size - 1) {
            img.setImageResource(R.mipmap.wuliu_3);
            title.setTextColor(Color.parseColor("#1880DE"));
            helper.setVisible(R.id.viewTop, false);
            helper.setVisible(R.id.viewBot, true);
        } else {
            title.setTextColor(Color.parseColor("#666666"));
            helper.setVisible(R.id.viewTop, true);
            if (adapterPosition == size - 1) {
                img.setImageResource(R.mipmap.wuliu_0);
                helper.setVisible(R.id.viewBot, false);
            } else {
                // With 4 entries, positions 0 to 3 get wuliu_3, wuliu_2, wuliu_1 and wuliu_0. With
                // 2 entries there is no middle row, so only wuliu_3 and wuliu_0 appear.
                if (adapterPosition == 1 && size > 2) {
                    img.setImageResource(R.mipmap.wuliu_2);
                } else {
                    img.setImageResource(R.mipmap.wuliu_1);
                }
                helper.setVisible(R.id.viewBot, true);
            }
        }
    }
}
