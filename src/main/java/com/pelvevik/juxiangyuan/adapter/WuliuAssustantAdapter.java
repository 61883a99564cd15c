/*
 * Shows one logistics notification per shipment. The numeric state is translated into a Chinese
 * status phrase, which appears both in the status line and after the goods name in the title. The
 * row also fills in the update time and tracking number, and loads the product image through
 * GlideLoader.setImage2 with the adapter's context.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.LogisticsListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

/**
 * @PackageName:com.pelvevik.juxiangyuan.adapter
 */
public class WuliuAssustantAdapter extends BaseQuickAdapter<LogisticsListBean, BaseViewHolder> {


    public WuliuAssustantAdapter(int layoutResId, @Nullable List<LogisticsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListBean item) {
        TextView textView=helper.getView(R.id.tv_status);
        // Always assigned by the switch, because the default branch covers every unlisted code.
        String s = null;
        // Adding "" turns state into a String so it can match the string cases. Codes 8, 9 and any
        // value not listed fall to the default "运输中".
        switch (item.state+""){
            case "0":s="正在途中";
                break;
            case "1":s="已揽收";
                break;
            case "2":s="遇到疑难";
                break;
            case "3":s="已签收";
                break;
            case "4":s="已退签";
                break;
            case "5":s="正在派件";
                break;
            case "6":s="已退回";
                break;
            case "7":s="已转投";
                break;
            case "10":s="待清关";
                break;
            case "11":s="清关中";
                break;
            case "12":s="已清关";
                break;
            case "13":s="清关异常";
                break;
            case "14":s="拒签";
                break;
            default:s="运输中";

        }
        textView.setText("您的订单"+s);
        helper.setText(R.id.tv_tiame,item.updateTime);
        // The same phrase is reused here, so the title and the status line always show the same
        // state.
        helper.setText(R.id.tv_title,"您购买的"+item.goodsName+s);
        helper.setText(R.id.tv_orderId,"快递单号: "+item.fastId);
        // mContext is the context the base adapter keeps; the image URL comes from the square
        // field.
        GlideLoader.setImage2(mContext,item.square,(ImageView) helper.getView(R.id.iv_img));
    }
}
