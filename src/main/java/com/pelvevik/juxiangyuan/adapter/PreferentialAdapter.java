/*
 * Binds discounted course items into cards that show a title, an interest count, prices and a
 * cover image. The type passed to the constructor changes the layout. Type 0 hides the love and
 * rebate views and shows the play count. Type 1 puts "原价:" before the original price and prefers
 * the square image. setReturnSize turns on a preview mode in which getItemCount reports no more
 * than 4 rows.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Paint;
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

public class PreferentialAdapter  extends BaseQuickAdapter<PreferentialBean,BaseViewHolder> {

    /**
     * Layout variant fixed at construction; only the values 0 and 1 are checked.
     */
    int type=0;
    /**
     * Read only by getItemCount; setReturnSize sets it.
     */
    private boolean mReturnOne = false;
    public PreferentialAdapter(int layoutResId, @Nullable List<PreferentialBean> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    /**
     * With mReturnOne set, the count is capped at 4, or fewer when mData holds fewer items.
     */
    @Override
    public int getItemCount() {
        if (mReturnOne){
            return Math.min(4, mData.size());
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
        // The strike-through makes the original price appear crossed out. setFlags replaces all
        // paint flags with these two, which is why anti-aliasing is listed again.
        tv_or_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        helper.setText(R.id.tv_title,item.getTitle());
        // The interest count uses wantBynum when it is present and not empty, otherwise
        // showPlayCount. Either value is formatted by Utils.formatNum and followed by "人感兴趣".
        if(item.getWantBynum()!=null&&!item.getWantBynum().equals("")){
            helper.setText(R.id.tv_number,Utils.formatNum(item.getWantBynum(),false)+"人感兴趣");
        }else{
            helper.setText(R.id.tv_number,Utils.formatNum(item.getShowPlayCount(),false)+"人感兴趣");
        }

        // Price views are hidden first and shown again only when their values are present.
        helper.getView(R.id.tv_ce_money).setVisibility(View.GONE);
        helper.getView(R.id.tv_or_money).setVisibility(View.GONE);
        // Without a goods entity, both price views stay hidden. The rebate price shows with a "￥"
        // prefix, so 9.9 becomes "￥9.9".
        if(item.getGoodsEntity()!=null) {
            if(item.getRebateMoney()!=null){
                helper.getView(R.id.tv_ce_money).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ce_money, "￥"+item.getRebateMoney());
            }
            if(item.getGoodsEntity().getGoodsPrice()!=null){
                helper.getView(R.id.tv_or_money).setVisibility(View.VISIBLE);
                if(type==1){
                    helper.setText(R.id.tv_or_money, "原价:￥"+item.getGoodsEntity().getGoodsPrice());
                }else{
                    helper.setText(R.id.tv_or_money, "￥"+item.getGoodsEntity().getGoodsPrice());
                }
            }
        }

        // The square image is used only when type is 1 and square is neither null nor empty; every
        // other case loads img.
        if("".equals(item.getSquare())||item.getSquare()==null||type!=1){
            GlideLoader.setImage(mContext, "http://pic.media.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_cover));
        }else{
            GlideLoader.setImage(mContext, "http://pic.media.example/" + item.getSquare(), (ImageView) helper.getView(R.id.iv_cover));
        }
    }
    public void setReturnSize(boolean returnOne) {
        mReturnOne = returnOne;
    }
}
