/*
 * Binds discounted course cards like the type-driven list for the same bean, and adds a subtitle,
 * a teacher line and a lecture count before the rebate price. Type 0 hides the love and rebate
 * views and shows the play count. Type 1 puts "原价:" before the original price. The cover always
 * comes from img. setReturnSize turns on a preview mode in which getItemCount reports no more than
 * 2 rows.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.PreferentialBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

public class PreferentialAdapter2 extends BaseQuickAdapter<PreferentialBean,BaseViewHolder> {

    /**
     * Layout variant fixed at construction; only the values 0 and 1 are checked.
     */
    int type=0;
    private boolean mReturnOne = false;
    public PreferentialAdapter2(int layoutResId, @Nullable List<PreferentialBean> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    /**
     * With mReturnOne set the list reports at most 2 items, capped by mData's size.
     */
    @Override
    public int getItemCount() {
        if (mReturnOne){
            return Math.min(2, mData.size());
        } else {
            return mData.size();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, PreferentialBean item) {
        if(type==0){
            helper.getView(R.id.ll_love).setVisibility(View.GONE);
            helper.getView(R.id.tv_rebate).setVisibility(View.GONE);
            helper.setText(R.id.tv_num,item.getShowPlayCount()+"");
        }
        TextView tv_or_money = (TextView) helper.getView(R.id.tv_or_money);
        tv_or_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_introduce,item.getSubTitle());
        // The teacher's name and label are joined with "·". getTeacher is used without a null
        // check, so each item needs a teacher.
        helper.setText(R.id.tv_name,item.getTeacher().getName()+"·"+item.getTeacher().getLabel());
        // The interest count prefers wantBynum and falls back to showPlayCount when wantBynum is
        // null or empty.
        if(item.getWantBynum()!=null&&!item.getWantBynum().equals("")){
            helper.setText(R.id.tv_number,Utils.formatNum(item.getWantBynum(),false)+"人感兴趣");
        }else{
            helper.setText(R.id.tv_number,Utils.formatNum(item.getShowPlayCount(),false)+"人感兴趣");
        }
        // The lecture count comes from videoCount and falls back to clazzCount when videoCount is
        // null or empty.
        String videoCount = item.getVideoCount();
        if (TextUtils.isEmpty(videoCount)){
            videoCount=  item.getClazzCount();
        }

        helper.getView(R.id.tv_ce_money).setVisibility(View.GONE);
        helper.getView(R.id.tv_or_money).setVisibility(View.GONE);
        if(item.getGoodsEntity()!=null) {
            if(item.getRebateMoney()!=null){
                helper.getView(R.id.tv_ce_money).setVisibility(View.VISIBLE);
                // The count and the price share one label, so videoCount "12" with rebate 99 shows
                // "12讲/￥99".
                helper.setText(R.id.tv_ce_money, videoCount+"讲/￥"+item.getRebateMoney());
            }
            // The original price appears only with a goods entity. Type 1 adds the "原价:" prefix,
            // and other types show just the "￥" amount.
            if(item.getGoodsEntity().getGoodsPrice()!=null){
                helper.getView(R.id.tv_or_money).setVisibility(View.VISIBLE);
                if(type==1){
                    helper.setText(R.id.tv_or_money, "原价:￥"+item.getGoodsEntity().getGoodsPrice());
                }else{
                    helper.setText(R.id.tv_or_money, "￥"+item.getGoodsEntity().getGoodsPrice());
                }
            }
        }
        // Unlike the square-aware variant, the cover always loads img whatever the type.
        GlideLoader.setImage(mContext, "http://pic.media.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_cover));

    }
    /**
     * Only changes the flag read by getItemCount.
     */
    public void setReturnSize(boolean returnOne) {
        mReturnOne = returnOne;
    }
}
