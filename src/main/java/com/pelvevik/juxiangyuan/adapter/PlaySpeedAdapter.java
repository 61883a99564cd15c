/*
 * Shows a list of playback speed choices and marks one as chosen. mSelect starts at 0, so the
 * first entry is checked at first. changeSelected moves the mark and rebinds all rows. convert
 * compares each row's adapter position with mSelect and gives the chosen row blue text with
 * icon_agree, and every other row grey text with weixuanze.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Color;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.PlaySpeedEntity;

import java.util.List;

public class PlaySpeedAdapter extends BaseQuickAdapter<PlaySpeedEntity,BaseViewHolder> {

    private int mSelect = 0;

    public PlaySpeedAdapter(@Nullable List<PlaySpeedEntity> data) {
        super(R.layout.playspeed_itemlayout,data);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void convert(BaseViewHolder helper, PlaySpeedEntity item) {

        int position = helper.getAdapterPosition();

        if (item != null) {

            helper.setText(R.id.songName,item.getSpeedName());

            ImageView imgAnim = helper.getView(R.id.check_status);

            if (mSelect == position) { //选中状态

                helper.setTextColor(R.id.songName, Color.parseColor("#1880DE"));

                imgAnim.setImageResource(R.mipmap.icon_agree);
            } else {
                helper.setTextColor(R.id.songName, Color.parseColor("#333333"));
                imgAnim.setImageResource(R.mipmap.weixuanze);
            }
        }
    }


    /**
     * The rows are rebound only when the position actually changes; choosing the current position
     * again does nothing.
     */
    public void changeSelected(int positon) {
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }

}
