/*
 * Renders a list of score tasks, each row showing a title, icon, explanation and an action button
 * whose state depends on whether the task's done count matches its total. Each convert call reads
 * the row's UserScoreTaskEntity, wires the button to the listener set through setTaskLinstener,
 * and then picks the content by the item id string from 1 to 8. The first bound row's layout size
 * is captured once in adapter fields and reapplied on every bind, so a holder that was zeroed for
 * id 5 gets its size back when reused. Ids outside 1 to 8 only get the click handler and the size
 * reset; their text and visibility stay as the holder last had them.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.IntegralBean;
import com.pelvevik.juxiangyuan.bean.UserScoreTaskEntity;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {

    /**
     * Notified with the item id when the button is tapped on an unfinished task; while it is null,
     * taps do nothing.
     */
    private TaskLinstener taskLinstener;
    /**
     * Row size taken from the first holder bound, used to undo the zero size given to hidden rows.
     */
    private int rowWidth;
    private int rowHeight;
    /**
     * False until the first convert call; after that the stored size is not read again, so each
     * later bind overwrites the row's params with the first values.
     */
    private boolean rowSizeKnown;

    public IntegralAdapter(int layoutResId, @Nullable List<IntegralBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        TextView tv_totask = helper.getView(R.id.tv_totask);
        // The row counts as finished only when theTask and taskSum are equal strings, e.g. "3" and
        // "3"; "3" and "03" count as unfinished.
        final UserScoreTaskEntity userScoreTaskEntity=item.getUserScoreTaskEntity();
        final String theTask=userScoreTaskEntity.getTheTask();
        final String taskSum=userScoreTaskEntity.getTaskSum();

        // A new listener is set on every bind, so the captured id and counts belong to the current
        // item and not to the row the holder showed before.
        tv_totask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finished tasks are filtered here as well as by the disabled button below, so
                // goTask is never called for a task whose counts match.
                if (!theTask.equals(taskSum)) {
                    if (taskLinstener != null)
                        taskLinstener.goTask(item.getId());
                }
            }
        });
        // The cast relies on the view being attached as a RecyclerView item, whose params are
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The capture runs before any branch zeroes the params on this call, so the stored size is
        // the unzeroed one even when the first row bound is the hidden id 5.
        if (!rowSizeKnown) {
            rowWidth = layoutParams.width;
            rowHeight = layoutParams.height;
            rowSizeKnown = true;
        }
        // Resetting on every bind gives a holder that last showed id 5 (0 by 0) the captured size
        // again before its new content is set.
        layoutParams.width = rowWidth;
        layoutParams.height = rowHeight;
        // Ids 4 and 1 always show the grey, disabled completed state, with no check of the counts.
        if ("4".equals(item.getId())) {
            helper.setText(R.id.tv_title, item.getTaskName());
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_4);
            // The explanation joins the task name, a fixed "can earn" phrase, the score and the
            // word for points; a score of 10 gives the name followed by 可获得10积分.
            helper.setText(R.id.tv_explain, item.getTaskName() + "可获得" + item.getScore() + "积分");

            tv_totask.setBackgroundResource(R.drawable.user_task_pressed);
            tv_totask.setText("已完成");
            tv_totask.setTextColor(Color.parseColor("#999999"));
            tv_totask.setEnabled(false);
            helper.itemView.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.getId())) {
            helper.setText(R.id.tv_title, "登录App");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_1);
            helper.setText(R.id.tv_explain, item.getTaskName() + "可获得" + item.getScore() + "积分");

            tv_totask.setBackgroundResource(R.drawable.user_task_pressed);
            tv_totask.setText("已完成");
            tv_totask.setTextColor(Color.parseColor("#999999"));
            tv_totask.setEnabled(false);
            helper.itemView.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getId())) {
            helper.setText(R.id.tv_title, "分享App");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_2);
            helper.setText(R.id.tv_explain, item.getTaskName() + "可获得" + item.getScore() + "积分");
            if (theTask.equals(taskSum)) {
                tv_totask.setBackgroundResource(R.drawable.user_task_pressed);
                tv_totask.setText("已完成");
                tv_totask.setTextColor(Color.parseColor("#999999"));
                tv_totask.setEnabled(false);
            } else {
                tv_totask.setBackgroundResource(R.drawable.user_task_normal);
                tv_totask.setText("去完成");
                // 0xFFFFFFFF is opaque white in ARGB.
                tv_totask.setTextColor(0xFFFFFFFF);
                tv_totask.setEnabled(true);
            }

            helper.itemView.setVisibility(View.VISIBLE);
        } else if ("3".equals(item.getId())) {
            helper.setText(R.id.tv_title, "学习得积分");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_3);
            helper.setText(R.id.tv_explain, item.getTaskName() + "可获得" + item.getScore() + "积分");
            if (theTask.equals(taskSum)) {
                tv_totask.setBackgroundResource(R.drawable.user_task_pressed);
                tv_totask.setText("已完成");
                tv_totask.setTextColor(Color.parseColor("#999999"));
                tv_totask.setEnabled(false);
            } else {
                tv_totask.setBackgroundResource(R.drawable.user_task_normal);
                tv_totask.setText("去完成");
                tv_totask.setTextColor(0xFFFFFFFF);
                tv_totask.setEnabled(true);
            }
            helper.itemView.setVisibility(View.VISIBLE);
        } else if ("5".equals(item.getId())) {
            // Id 5 is hidden: GONE visibility plus a zero size leaves no gap in the list, and the
            // size reset near the top undoes it when the holder is reused.
            helper.itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        } else if ("6".equals(item.getId())) {
            helper.setText(R.id.tv_title, "推荐新用户");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_6);
            helper.setText(R.id.tv_explain, item.getTaskName() + "可获得" + item.getScore() + "积分");
            if (theTask.equals(taskSum)) {
                tv_totask.setBackgroundResource(R.drawable.user_task_pressed);
                tv_totask.setText("已完成");
                tv_totask.setTextColor(Color.parseColor("#999999"));
                tv_totask.setEnabled(false);
            } else {
                tv_totask.setBackgroundResource(R.drawable.user_task_normal);
                tv_totask.setText("去完成");
                tv_totask.setTextColor(0xFFFFFFFF);
                tv_totask.setEnabled(true);
            }
            helper.itemView.setVisibility(View.VISIBLE);
        } else if ("7".equals(item.getId())) {
            helper.setText(R.id.tv_title, "医生身份认证");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_7);
            // Ids 7 and 8 show only the task name as the explanation, with no score.
            helper.setText(R.id.tv_explain, item.getTaskName());
            if (theTask.equals(taskSum)) {
                tv_totask.setBackgroundResource(R.drawable.user_task_pressed);
                tv_totask.setText("已完成");
                tv_totask.setTextColor(Color.parseColor("#999999"));
                tv_totask.setEnabled(false);
            } else {
                tv_totask.setBackgroundResource(R.drawable.user_task_normal);
                tv_totask.setText("去完成");
                tv_totask.setTextColor(0xFFFFFFFF);
                tv_totask.setEnabled(true);
            }
            helper.itemView.setVisibility(View.VISIBLE);
        } else if ("8".equals(item.getId())) {
            helper.setText(R.id.tv_title, "中医杏友发帖");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_8);
            helper.setText(R.id.tv_explain, item.getTaskName());
            if (theTask.equals(taskSum)) {
                tv_totask.setBackgroundResource(R.drawable.user_task_pressed);
                tv_totask.setText("已完成");
                tv_totask.setTextColor(Color.parseColor("#999999"));
                tv_totask.setEnabled(false);
            } else {
                tv_totask.setBackgroundResource(R.drawable.user_task_normal);
                tv_totask.setText("去完成");
                tv_totask.setTextColor(0xFFFFFFFF);
                tv_totask.setEnabled(true);
            }
            helper.itemView.setVisibility(View.VISIBLE);
        }
        // Writing the params back applies the size chosen above; this is what makes the zeroing
        // for id 5 and the restore for other ids take effect.
        helper.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Can be called before or after rows are bound, because each click reads the field at tap
     * time.
     */
    public void setTaskLinstener(TaskLinstener taskLinstener) {
        this.taskLinstener = taskLinstener;
    }

    /**
     * goTask receives the tapped item's id string.
     */
    public interface TaskLinstener {
        void goTask(String id);
    }

}
