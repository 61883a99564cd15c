/*
 * Binds offline event rows: cover, title, subtitle, a price pair and a sign-up time label. Rows
 * with isFree "0" show the current price and a struck-through original price. They also show a
 * share block with the rebate fee when both the user and the item are angel. Any other isFree
 * value shows the free text, blanks the original price and hides the share block.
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
import com.pelvevik.juxiangyuan.bean.OfflineListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class OfflineListAdapter extends BaseQuickAdapter<OfflineListBean, BaseViewHolder> {
    public OfflineListAdapter(int layoutResId, @Nullable List<OfflineListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineListBean item) {
        GlideLoader.setImage(mContext,"http://media.example/"+item.getImg(),(ImageView)helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_sub_title,item.getSubTitle());
        TextView or_money = (TextView) helper.getView(R.id.tv_or_money);
        or_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // isFree and baomingStatus are dereferenced directly, so each row must carry both values.
        if(item.getIsFree().equals("0")){
            if (item.getGoodsEntity() != null) {
                // The displayed prices come from the item's own price and markPrice fields. They
                // are written only when goodsEntity exists, and the original price also needs
                // goodsEntity to carry a price.
                helper.setText(R.id.tv_ce_money,"￥"+item.getPrice());
            }
            if (item.getGoodsEntity() != null && item.getGoodsEntity().getGoodsPrice() != null) {
                helper.setText(R.id.tv_or_money,"￥"+item.getMarkPrice());
            }
            // All three conditions must hold: the signed-in user is an angel, the item is an angel
            // item, and goods data is present.
            if ("1".equals(YiApplication.app.getUserInfo().getIsAngel()) && "1".equals(item.getIsAngel()) && item.getGoodsEntity() != null) {
                helper.setVisible(R.id.ll_share,true);
                helper.setText(R.id.tv_rebate,"赚￥"+item.getGoodsEntity().getGoodsAngelFee());
            }else{
                helper.setVisible(R.id.ll_share,false);
            }
        }else{
            helper.setText(R.id.tv_ce_money,"免费");
            helper.setText(R.id.tv_or_money,"");
            helper.setVisible(R.id.ll_share,false);
        }
        // Each status shows its own time label and hides the other. A status other than "1" or "2"
        // hides both labels.
        if(item.getBaomingStatus().equals("1")){
            helper.setVisible(R.id.tv_time1,true);
            // setGone(false) sets the view to GONE, removing it from the layout. setVisible(false)
            // on the share block sets it to INVISIBLE, so the block keeps its space.
            helper.setGone(R.id.tv_time2,false);
        }else if(item.getBaomingStatus().equals("2")){
            helper.setGone(R.id.tv_time1,false);
            helper.setVisible(R.id.tv_time2,true);
        }else{
            helper.setGone(R.id.tv_time1,false);
            helper.setGone(R.id.tv_time2,false);
        }
    }

    public void add(List<OfflineListBean> list) {
        addData(list);
    }
}
