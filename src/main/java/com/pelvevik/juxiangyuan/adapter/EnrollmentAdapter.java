package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.bean.EnrollmentBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

//报名列表
public class EnrollmentAdapter extends BaseQuickAdapter<EnrollmentBean, BaseViewHolder> {
    public EnrollmentAdapter(@Nullable List<EnrollmentBean> data) {
        super(R.layout.item_enrollment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollmentBean bean) {
        //封面
        GlideLoader.setImage(mContext, "http://pic.media.example/" + bean.getImg(), (ImageView) helper.getView(R.id.img_head));
        //标题
        helper.setText(R.id.tv_title, bean.getTitle()).setText(R.id.tv_sub_title, bean.getSubTitle());
        //设置中划线
        ((TextView) helper.getView(R.id.tv_or_money)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Only the "0" case shows prices and the share row; any other value shows the free label.
        // A null isFree throws here, since equals is called on it.
        if (bean.getIsFree().equals("0")) {
            if (bean.getGoodsEntity() != null)
                helper.setText(R.id.tv_ce_money, "￥" + bean.getPrice());
            if (bean.getGoodsEntity() != null && bean.getGoodsEntity().getGoodsPrice() != null)
                helper.setText(R.id.tv_or_money, "￥" + bean.getMarkPrice());
            //授权天使
            if ("1".equals(YiApplication.app.getUserInfo().getIsAngel()) && "1".equals((bean.getIsAngel())) && bean.getGoodsEntity() != null) {
                //显示金额
                helper.setVisible(R.id.ll_share, true);
                helper.setText(R.id.tv_rebate, "赚￥" + bean.getGoodsEntity().getGoodsAngelFee());
                //分销
            } else {
                // Cleared in every priced row because recycled holders keep the visibility set for
                // an earlier item.
                helper.setVisible(R.id.ll_share, false);
                //没有分销
            }
            //付款
        } else {
            //免费
            helper.setText(R.id.tv_ce_money, "免费");
            // A recycled holder may still show a priced item's share row and original price.
            helper.setVisible(R.id.ll_share, false).setText(R.id.tv_or_money, "");
        }

        // Both time labels are hidden first, so a recycled holder keeps no label from an earlier
        // row; status "1" or "2" shows its own.
        helper.setVisible(R.id.tv_time1, false).setVisible(R.id.tv_time2, false);
        if (bean.getBaomingStatus().equals("1")) {
            helper.setVisible(R.id.tv_time1, true);
        } else if (bean.getBaomingStatus().equals("2")) {
            helper.setVisible(R.id.tv_time2, true);
        }
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<EnrollmentBean> lists) {
        addData(lists);
    }
}
