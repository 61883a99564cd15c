/*
 * Binds each course video row with its title, sort label, total duration and last playback
 * position, both formatted by TimerUtils. The watch or trial label combines a course-wide free
 * flag, given once to the constructor, with each item's own free flag.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.bean.CourseListBean;
import com.pelvevik.juxiangyuan.util.TimerUtils;

import java.util.List;

/**
 * 视频列表
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseListBean, BaseViewHolder> {
/**
 * Course-wide free flag; "1" makes every row read as watch. It must be non-null, since convert
 * calls equals on it.
 */
String isFree;
String isBuy;

    public CourseListAdapter(int layoutResId, @Nullable List<CourseListBean> data, String isFree,String isBuy) {
        super(layoutResId, data);
        this.isFree=isFree;
        this.isBuy=isBuy;

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean item) {
        YiApplication.app.getUserInfo().getIsVip();

        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_sort, item.getSort());

        //总时长
        helper.setText(R.id.tv_time, "总时长" + TimerUtils.getTime(item.getDuration()))
                .setVisible(R.id.tv_time, true);
        //上一次播放到
        if (item.playHistoryEntity.getPlaySec() != 0) {
            // A non-zero playSec shows the resume time; zero hides the view.
            helper.setText(R.id.tv_shang_time, "上次观看到" + TimerUtils.getTime(item.playHistoryEntity.getPlaySec())).setVisible(R.id.tv_shang_time, true);
        } else {
            helper.setVisible(R.id.tv_shang_time, false);
        }
        //是否免费
        if (isFree.equals("1")) {
            // This branch wins over the per-item flag, so a per-item isFree of "0" only yields the
            // trial label when the course flag is not "1".
            helper.setText(R.id.tv_video, "观看");
        }else if("0".equals(item.getIsFree())) {
            helper.setText(R.id.tv_video, "试看");
        }else {
            helper.setText(R.id.tv_video, "观看");
        }
        if ("0".equals(item.getPlayHistoryEntity().getIsFinish())) {
            // Replaces the resume text but leaves the view's visibility as set above, so it shows
            // only when playSec was non-zero.
            helper.setText(R.id.tv_shang_time, "已学完");
        }
        // A null onnew leaves tv_new's visibility as the holder last had it.
        if (item.getOnnew() != null){
            if (item.getOnnew().equals("1")) {
                helper.getView(R.id.tv_new).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_new).setVisibility(View.GONE);
            }
        }
    }
}
