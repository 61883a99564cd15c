/*
 * Binds live-course cards: cover, title, a teacher line, a price area and a status badge with one
 * of three time labels. When isFree is "0", the card shows the sale price and a struck-through
 * mark price. It also shows a share rebate when the current user's isAngel is "1" and the goods
 * fee is non-zero. Any other isFree value shows "免费" and hides both the mark price and the rebate.
 * An iswrit of "0" or empty follows seedingStatus 1–4, while "1" always shows the enrollment state
 * with a day countdown. add appends a further page to mData.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.bean.LiveListBean;
import com.pelvevik.juxiangyuan.util.DateUtil;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.TimeUtils;

import java.text.ParseException;
import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean ,BaseViewHolder>{


    public LiveListAdapter(int layoutResId, @Nullable List<LiveListBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {
         TextView tv_or_money;

        // The cover URL is the media host prefix followed by the item's image path.
        GlideLoader.setImage(mContext,"http://media.example/"+item.getImg(),(ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title,item.getTitle());
        // Teacher name and label are joined with a middle dot, for example "name·label".
        helper.setText(R.id.tv_sub_title,item.getTeacher().getName()+"·"+item.getTeacher().getLabel());
        tv_or_money=helper.getView(R.id.tv_or_money);
        //设置中划线
        tv_or_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        if (item.getIsFree().equals("0")){
            // In this holder, setGone with true makes the view visible, so paid cards show the
            // mark price.
            helper.setGone(R.id.tv_or_money,true);
            if (item.getGoodsEntity()!=null){
                // Without a goods entity, the sale price text is not set and keeps its recycled
                // value.
                helper.setText(R.id.tv_ce_money,"￥"+item.getPrice());
            }
            // getGoodsEntity() may be null, as the line above allows.
            if (item.getGoodsEntity()!=null&&item.getGoodsEntity().getGoodsPrice()!=null){
                helper.setText(R.id.tv_or_money,"￥"+item.getMarkPrice() );
            }
            // The rebate is shown only when the user's isAngel flag is "1" and the item has a
            // goods entity.
            if ("1".equals(YiApplication.app.getUserInfo().getIsAngel())&&item.getGoodsEntity()!=null){
                // A fee of "", "0" or "0.00" counts as no rebate; a fee of "1.50" shows "赚￥1.50".
                if (!item.getGoodsEntity().getGoodsAngelFee().equals("")&&
                        !item.getGoodsEntity().getGoodsAngelFee().equals("0")
                &&!item.getGoodsEntity().getGoodsAngelFee().equals("0.00")){
                    helper.setVisible(R.id.ll_share,true);
                    helper.setText(R.id.tv_rebate,"赚"+"￥"+item.getGoodsEntity().getGoodsAngelFee());
                }else {
                    helper.setVisible(R.id.ll_share,false);
                }
            }else {
                // setVisible with false makes the view invisible while it keeps its space.
                helper.setVisible(R.id.ll_share,false);
            }
        }else {
            helper.setText(R.id.tv_ce_money,"免费");
            helper.setGone(R.id.tv_or_money,false);
            helper.setVisible(R.id.ll_share,false);
        }
        // Status values outside 1–4 change neither the badge nor the time labels.
        if (item.getIswrit().equals("0")||item.getIswrit().equals("")){
            if (item.getSeedingStatus().equals("1")){
                helper.setText(R.id.tv_state,"直播中");
                helper.setBackgroundRes(R.id.tv_state,R.drawable.share_live_state1);
                // Each status shows exactly one of the three time labels and hides the other two.
                helper.setGone(R.id.tv_time1,true);
                helper.setGone(R.id.tv_time2,false);
                helper.setGone(R.id.tv_time3,false);
            }else if (item.getSeedingStatus().equals("2")){
                helper.setText(R.id.tv_state,"回放中");
                helper.setBackgroundRes(R.id.tv_state,R.drawable.share_live_state3);
                helper.setGone(R.id.tv_time1,false);
                helper.setGone(R.id.tv_time2,true);
                helper.setGone(R.id.tv_time3,false);
            }else if (item.getSeedingStatus().equals("3")){
                helper.setText(R.id.tv_state,"报名中");
                helper.setBackgroundRes(R.id.tv_state,R.drawable.share_live_state2);
                helper.setGone(R.id.tv_time1,false);
                helper.setGone(R.id.tv_time2,false);
                helper.setGone(R.id.tv_time3,true);
              try{
                  // The label counts days from the begin date (year-month-day) to the current date
                  // and appends "天后开播". A parse failure is logged and the text is left as it was.
                  helper.setText(R.id.tv_time3,
                        TimeUtils.getDistanceTime(TimeUtils.strToYMD(item.getBeginTime()), DateUtil.getCurrentDate3())+"天后开播");
              }catch (ParseException e){
                  e.printStackTrace();
              }
            }else if (item.getSeedingStatus().equals("4")){
                // The ended status sets no background, so the badge keeps whatever background the
                // recycled view last had.
                helper.setText(R.id.tv_state,"已结束");
                helper.setText(R.id.tv_time2,"回放生成中");
                helper.setGone(R.id.tv_time1,false);
                helper.setGone(R.id.tv_time2,true);
                helper.setGone(R.id.tv_time3,false);
            }
        }else if (item.getIswrit().equals("1")){
            // An iswrit of "1" is shown exactly like seeding status 3, whatever the item's own
            // status is.
            helper.setText(R.id.tv_state,"报名中");
            helper.setBackgroundRes(R.id.tv_state,R.drawable.share_live_state2);
            helper.setGone(R.id.tv_time1,false);
            helper.setGone(R.id.tv_time2,false);
            helper.setGone(R.id.tv_time3,true);
            try{
                helper.setText(R.id.tv_time3,
                        TimeUtils.getDistanceTime(TimeUtils.strToYMD(item.getBeginTime()), DateUtil.getCurrentDate3())+"天后开播");
            }catch (ParseException e){
                e.printStackTrace();
            }
        }



    }
    /**
     * 加载更多
     *
     * @param data
     */
    public void add(List<LiveListBean> data) {
        // Appends to the backing list and redraws the whole list.
        mData.addAll(data);
        notifyDataSetChanged();
    }
}
