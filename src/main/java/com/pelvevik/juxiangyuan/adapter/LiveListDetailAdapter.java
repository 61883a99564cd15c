/*
 * Binds the session list inside a live course: the session name, a 1-based order number, a view
 * count and a status badge. isFree and isWrit are course-level flags set through the four-argument
 * constructor or the setters. convert reads only isWrit, calls equals on it, and so needs it
 * non-null before the first bind. When isWrit is "0", per-session status (1–3) and start time
 * drive the badge; when it is "1", every session shows "待开课" and "报名中".
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.LiveDetailBean;
import com.pelvevik.juxiangyuan.util.TimeUtils;

import java.text.ParseException;
import java.util.List;

public class LiveListDetailAdapter extends BaseQuickAdapter<LiveDetailBean.SeedingListBean,BaseViewHolder> {
    String isFree;
    String isWrit;

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getIsWrit() {
        return isWrit;
    }

    public void setIsWrit(String isWrit) {
        this.isWrit = isWrit;
    }

    /**
     * This constructor leaves both flags null, so setIsWrit must be called before rows are bound.
     */
    public LiveListDetailAdapter(int layoutResId, @Nullable List<LiveDetailBean.SeedingListBean> datas) {
        super(layoutResId, datas);
    }

    public LiveListDetailAdapter(int layoutResId, @Nullable List<LiveDetailBean.SeedingListBean> datas,String isFree,String isWrit) {
        super(layoutResId, datas);
        this.isFree=isFree;
        this.isWrit=isWrit;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailBean.SeedingListBean item) {
        helper.setText(R.id.tv_title,item.getName());
                if (helper.getView(R.id.tv_sort)!=null){
                    // The order label is the holder position plus one, so the first session shows
                    // "1".
                    helper.setText(R.id.tv_sort,helper.getPosition()+1+"");
                    helper.setVisible(R.id.tv_sort,true);
                }else {
                    // Hides the order label only when the layout lacks that view.
                    helper.setVisible(R.id.tv_sort,false);
                }
                // The view count is shown with the "次浏览" suffix, for example "12次浏览".
                helper.setText(R.id.tv_shang_time,item.getSeedingCount()+"次浏览");
                if (isWrit.equals("0")){
                    if (item.getSeedingStatus().equals("1")){
                        helper.setText(R.id.tv_state,"直播中");
                        helper.setBackgroundRes(R.id.tv_state,R.drawable.share_live_state1);
                        // 0xffffffff is opaque white text; status 3 below uses opaque 0xff333333
                        // to contrast with its own background.
                        helper.setTextColor(R.id.tv_state,0xffffffff);
                    }else if (item.getSeedingStatus().equals("2")){
                        helper.setText(R.id.tv_state,"回放中");
                        helper.setBackgroundRes(R.id.tv_state,R.drawable.share_live_state3);
                        helper.setTextColor(R.id.tv_state,0xffffffff);
                    }else if (item.getSeedingStatus().equals("3")){
                        helper.setText(R.id.tv_state,"待开课");
                        helper.setBackgroundRes(R.id.tv_state,R.drawable.share_live_state4);
                        helper.setTextColor(R.id.tv_state,0xff333333);
                    }
                    try {
                        // The start time is formatted as hours and minutes; a parse failure is
                        // logged and the old text remains.
                        helper.setText(R.id.tv_time, TimeUtils.strToHM(item.getBeginTime()));
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                }else if (isWrit.equals("1")){
                    helper.setText(R.id.tv_state,"待开课");
                    helper.setBackgroundRes(R.id.tv_state,R.drawable.share_live_state3);
                    helper.setTextColor(R.id.tv_state,0xffffffff);
                    // In enrollment mode the time slot shows the enrollment label instead of a
                    // time.
                    helper.setText(R.id.tv_time,"报名中");
                }

    }
}
