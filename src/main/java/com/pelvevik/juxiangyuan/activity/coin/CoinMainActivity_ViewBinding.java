/*
 * Assigns CoinMainActivity's eight view fields from a root layout and clears them in unbind. No
 * click listeners are bound here, since the activity sets its own in initView. Each lookup throws
 * if the id is missing or the view type differs.
 */
package com.pelvevik.juxiangyuan.activity.coin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyViewPager;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class CoinMainActivity_ViewBinding implements Unbinder {
  private CoinMainActivity target;

  @UiThread
  public CoinMainActivity_ViewBinding(CoinMainActivity target) {
    // The search root defaults to the window decor view, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinMainActivity_ViewBinding(CoinMainActivity target, View source) {
    this.target = target;

    target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", TopTitleView.class);
    target.tvUsedMoney = Utils.findRequiredViewAsType(source, R.id.tv_used_money, "field 'tvUsedMoney'", TextView.class);
    target.stvUsedMoney = Utils.findRequiredViewAsType(source, R.id.stv_used_money, "field 'stvUsedMoney'", SuperTextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.landTab = Utils.findRequiredViewAsType(source, R.id.land_tab, "field 'landTab'", SlidingTabLayout.class);
    target.partnerVp = Utils.findRequiredViewAsType(source, R.id.partner_vp, "field 'partnerVp'", MyViewPager.class);
    target.coinDetial = Utils.findRequiredViewAsType(source, R.id.coin_detail, "field 'coinDetial'", TextView.class);
    // initView later hands this same refresh layout to every CoinFragment.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinMainActivity target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to this layout's views.
    target.toplayout = null;
    target.tvUsedMoney = null;
    target.stvUsedMoney = null;
    target.llTop = null;
    target.landTab = null;
    target.partnerVp = null;
    target.coinDetial = null;
    target.refreshLayout = null;
  }
}
