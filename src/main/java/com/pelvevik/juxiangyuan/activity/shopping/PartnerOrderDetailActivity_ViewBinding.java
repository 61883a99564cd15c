/*
 * Connects the 25 views of the PartnerOrderDetailActivity layout to that activity's fields, and
 * clears them on unbind. Each lookup finds a view by id under the source view and checks its
 * class. It throws on the first view that is missing or has the wrong class, and the field name
 * appears in the message. unbind nulls the same fields in the same order, and may be called only
 * once.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class PartnerOrderDetailActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null only while the bindings are live. unbind clears it first so that a second call
     * fails.
     */
    private PartnerOrderDetailActivity target;

    @UiThread
    public PartnerOrderDetailActivity_ViewBinding(PartnerOrderDetailActivity target) {
        // The decor view is the default search root, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerOrderDetailActivity_ViewBinding(PartnerOrderDetailActivity target, View source) {
        this.target = target;

        target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
        target.mIvOrderStatis = Utils.findRequiredViewAsType(source, R.id.iv_orderStatis, "field 'mIvOrderStatis'", ImageView.class);
        // Field and id names differ here: mTvOrderStatis is read from tv_orderStatus, and the next
        // line reads mTvOrderStatisDes from tv_orderStatus_des.
        target.mTvOrderStatis = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'mTvOrderStatis'", TextView.class);
        target.mTvOrderStatisDes = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus_des, "field 'mTvOrderStatisDes'", TextView.class);
        // The id is ll_wuliu in lower case, although the field is spelled mLlWuLiu.
        target.mLlWuLiu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'mLlWuLiu'", LinearLayout.class);
        target.mTvWuLiuTitle = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_title, "field 'mTvWuLiuTitle'", TextView.class);
        target.mTvWuLiuTime = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_time, "field 'mTvWuLiuTime'", TextView.class);
        // incomeTv and income are two separate TextViews, found under the ids income_tv and
        // income.
        target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
        target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
        target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
        target.mTvAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_address_des, "field 'mTvAddressDes'", TextView.class);
        // The layout must declare this view as an AutoLoadRecyclerView, or a compatible subclass
        // of it, because a plain RecyclerView fails the type check and throws.
        target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRvDetail'", AutoLoadRecyclerView.class);
        target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        target.mTvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'mTvOrderPay'", TextView.class);
        target.mTvOrderKuaiDi = Utils.findRequiredViewAsType(source, R.id.tv_order_kuaidi, "field 'mTvOrderKuaiDi'", TextView.class);
        target.mTvOrderFaPiao = Utils.findRequiredViewAsType(source, R.id.tv_order_fapiao, "field 'mTvOrderFaPiao'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvYunFei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'mTvYunFei'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvKeFu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'mTvKeFu'", TextView.class);
        target.mTvJingLi = Utils.findRequiredViewAsType(source, R.id.tv_jingli, "field 'mTvJingLi'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        // Both bottom buttons are looked up as SuperTextView, so their ids must use that class in
        // the layout.
        target.mStvCancle = Utils.findRequiredViewAsType(source, R.id.stv_cancle, "field 'mStvCancle'", SuperTextView.class);
        target.mStvGoPay = Utils.findRequiredViewAsType(source, R.id.stv_goPay, "field 'mStvGoPay'", SuperTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled, so
        // a repeated unbind throws instead of running twice.
        PartnerOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound. A field added to the constructor
        // needs a matching null here, or its view stays referenced after unbind.
        target.topTitleView = null;
        target.mIvOrderStatis = null;
        target.mTvOrderStatis = null;
        target.mTvOrderStatisDes = null;
        target.mLlWuLiu = null;
        target.mTvWuLiuTitle = null;
        target.mTvWuLiuTime = null;
        target.incomeTv = null;
        target.income = null;
        target.mTvAddressName = null;
        target.mTvAddressDes = null;
        target.mRvDetail = null;
        target.mTvOrderNum = null;
        target.mTvOrderTime = null;
        target.mTvOrderPay = null;
        target.mTvOrderKuaiDi = null;
        target.mTvOrderFaPiao = null;
        target.mTvPrice = null;
        target.mTvYunFei = null;
        target.mTvTotalPrice = null;
        target.mTvKeFu = null;
        target.mTvJingLi = null;
        target.mLlBottom = null;
        target.mStvCancle = null;
        target.mStvGoPay = null;
    }
}
