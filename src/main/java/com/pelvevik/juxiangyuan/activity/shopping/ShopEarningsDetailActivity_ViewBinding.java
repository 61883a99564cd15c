/*
 * Finds each view the activity's @BindView fields name, by id inside a root view, stores it into
 * that field, and clears every field again on unbind.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class ShopEarningsDetailActivity_ViewBinding implements Unbinder {
  private ShopEarningsDetailActivity target;

  @UiThread
  public ShopEarningsDetailActivity_ViewBinding(ShopEarningsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEarningsDetailActivity_ViewBinding(ShopEarningsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field given in the string.
    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", AutoLoadRecyclerView.class);
    target.tv_goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tv_goodsPrice'", TextView.class);
    // The freight row must be a LinearLayout in the layout, matching the field's declared type.
    target.ll_YunFei = Utils.findRequiredViewAsType(source, R.id.ll_YunFei, "field 'll_YunFei'", LinearLayout.class);
    target.tv_yunFeiPrice = Utils.findRequiredViewAsType(source, R.id.tv_yunFeiPrice, "field 'tv_yunFeiPrice'", TextView.class);
    target.tv_payPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tv_payPrice'", TextView.class);
    target.tv_fenYong = Utils.findRequiredViewAsType(source, R.id.tv_fenYong, "field 'tv_fenYong'", TextView.class);
    target.tv_fenYongPrice = Utils.findRequiredViewAsType(source, R.id.tv_fenYongPrice, "field 'tv_fenYongPrice'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_havePrice = Utils.findRequiredViewAsType(source, R.id.tv_havePrice, "field 'tv_havePrice'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tv_orderTime'", TextView.class);
    target.tv_orderPay = Utils.findRequiredViewAsType(source, R.id.tv_orderPay, "field 'tv_orderPay'", TextView.class);
    target.tv_orderPeiSong = Utils.findRequiredViewAsType(source, R.id.tv_orderPeiSong, "field 'tv_orderPeiSong'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Every field the activity annotates gets a view here, so after construction none of them is
    // null.
    target.tv_orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tv_orderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local reference because this.target is cleared before the fields are reset.
    ShopEarningsDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields throws NullPointerException.
    target.topTitleView = null;
    target.mRecycle = null;
    target.tv_goodsPrice = null;
    target.ll_YunFei = null;
    target.tv_yunFeiPrice = null;
    target.tv_payPrice = null;
    target.tv_fenYong = null;
    target.tv_fenYongPrice = null;
    target.tv_status = null;
    target.tv_havePrice = null;
    target.tv_orderNum = null;
    target.tv_orderTime = null;
    target.tv_orderPay = null;
    target.tv_orderPeiSong = null;
    target.tv_nickname = null;
    target.tv_phone = null;
    target.tv_orderStatus = null;
  }
}
