/*
 * Finds the twenty-three views that ShopOrderDetailActivity uses, by resource id inside a given
 * root view, and writes each into the matching field of the activity. Unbind later sets all of
 * them back to null. The single-argument constructor roots the search at the activity's window
 * decor view. The binding holds the activity until unbind, and unbind can succeed only once.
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

public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
  private ShopOrderDetailActivity target;

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
    // Both entry points share one list of lookups this way; the decor view as root covers the
    // entire window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target, View source) {
    // The target is kept so that unbind knows which activity's fields to clear.
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, throws
    // IllegalStateException naming the quoted field, and the remaining assignments below are then
    // never made.
    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
    target.mIvOrderStatis = Utils.findRequiredViewAsType(source, R.id.iv_orderStatis, "field 'mIvOrderStatis'", ImageView.class);
    // Field names and resource ids are spelled differently here (mTvOrderStatis against
    // tv_orderStatus); only the id decides which view is found.
    target.mTvOrderStatis = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'mTvOrderStatis'", TextView.class);
    target.mTvOrderStatisDes = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus_des, "field 'mTvOrderStatisDes'", TextView.class);
    target.mLlWuLiu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'mLlWuLiu'", LinearLayout.class);
    target.mTvWuLiuTitle = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_title, "field 'mTvWuLiuTitle'", TextView.class);
    target.mTvWuLiuTime = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_time, "field 'mTvWuLiuTime'", TextView.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_address_des, "field 'mTvAddressDes'", TextView.class);
    // The list is fetched as the project's AutoLoadRecyclerView, so the layout must declare that
    // class for the type check to pass.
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
    // Both buttons are checked as SuperTextView, so an ordinary TextView at these ids would fail
    // the lookup.
    target.mStvCancle = Utils.findRequiredViewAsType(source, R.id.stv_cancle, "field 'mStvCancle'", SuperTextView.class);
    target.mStvGoPay = Utils.findRequiredViewAsType(source, R.id.stv_goPay, "field 'mStvGoPay'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderDetailActivity target = this.target;
    // Unbinding twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind hit the check above.
    this.target = null;

    // Nulling every field drops the activity's references to the view tree; code that reads these
    // fields after unbind sees null.
    target.topTitleView = null;
    target.mIvOrderStatis = null;
    target.mTvOrderStatis = null;
    target.mTvOrderStatisDes = null;
    target.mLlWuLiu = null;
    target.mTvWuLiuTitle = null;
    target.mTvWuLiuTime = null;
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
