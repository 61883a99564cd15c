/*
 * Fills one row for three list kinds chosen by type: subordinates, ambassadors and purchases. Each
 * kind sets its own time text and optional fields, and then every row gets the name, phone, VIP
 * icon, angel level badge and head image.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.SpreadBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class AdvertisAdapter extends BaseQuickAdapter<SpreadBean, BaseViewHolder> {
    /**
     * 0 is for subordinates, 1 for ambassadors and 2 for purchases. Any other value leaves tv_time
     * and tv_number as they are and sets only the shared fields.
     */
    int type;

    public AdvertisAdapter(int layoutResId, @Nullable List<SpreadBean> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpreadBean item) {
        if(type==0){
            helper.setText(R.id.tv_time,"成为下级时间："+item.getUpdateTime());
            // Only types 0 and 2 set tv_number; for type 1 it is left as it is.
            helper.setText(R.id.tv_number,item.getSubordinateSum());
        }else if(type==1){//大使
            helper.setText(R.id.tv_time,"成为大使时间："+item.getCreateTime());
        }else if(type==2){//购买
            helper.setText(R.id.tv_time,"交易时间："+item.getBuyTime());
            helper.setText(R.id.tv_number,item.getOrderPrice());
            helper.setText(R.id.tv_buy,"购买"+item.getOrderName());

        }
        helper.setText(R.id.tv_name,item.getNickName());
        helper.setText(R.id.tv_phone,item.getPhone());
        //会员（1）或非会员（0)
        if(item.getIsVip().equals("1")){
            helper.setVisible(R.id.iv_vip,true);
        }else{
            helper.setVisible(R.id.iv_vip,false);
        }
        //天使等级
        if(item.getAngelLv().equals("1")){
            helper.setVisible(R.id.tv_level,true);
            helper.setText(R.id.tv_level,"Lv1");
        }else if(item.getAngelLv().equals("2")){
            helper.setVisible(R.id.tv_level,true);
            helper.setText(R.id.tv_level,"Lv2");
        }else if(item.getAngelLv().equals("3")){
            helper.setVisible(R.id.tv_level,true);
            helper.setText(R.id.tv_level,"Lv3");
        }else{
            helper.setVisible(R.id.tv_level,false);
        }
        GlideLoader.setImageSquare(mContext,
                "http://pic.hngyyjy.net/"+item.getHeadImg(),
                (ImageView) helper.getView(R.id.cv_head));
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<SpreadBean> data) {
        addData(data);
    }
}
