/*
 * Connects nine views of the limited-time-deal page to the activity's fields, and nulls them on
 * unbind. The one-argument constructor uses the window's decor view as the search root. Each
 * lookup throws if the id is missing or the view has a different type. Unbind works once, because
 * the stored target is cleared before the fields are.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class ShopPreferenceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so that repeat calls can be detected.
   */
  private ShopPreferenceActivity target;

  @UiThread
  public ShopPreferenceActivity_ViewBinding(ShopPreferenceActivity target) {
    // The decor view contains the full content layout, so every bound id is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPreferenceActivity_ViewBinding(ShopPreferenceActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error if this view cannot be found or cast.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'mTopTitle'", TopTitleView.class);
    target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFreshLayout'", SmartRefreshLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mThStvDay = Utils.findRequiredViewAsType(source, R.id.th_stv_day, "field 'mThStvDay'", SuperTextView.class);
    target.mThStvHours = Utils.findRequiredViewAsType(source, R.id.th_stv_hours, "field 'mThStvHours'", SuperTextView.class);
    target.mThStvMinute = Utils.findRequiredViewAsType(source, R.id.th_stv_minute, "field 'mThStvMinute'", SuperTextView.class);
    target.mRvHotList = Utils.findRequiredViewAsType(source, R.id.re_hot_list, "field 'mRvHotList'", MyRecyclerView.class);
    target.mRlcart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'mRlcart'", RelativeLayout.class);
    target.mTvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPreferenceActivity target = this.target;
    // Throws on a second unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views; code that uses them later sees
    // null.
    target.mTopTitle = null;
    target.mReFreshLayout = null;
    target.mIvHead = null;
    target.mThStvDay = null;
    target.mThStvHours = null;
    target.mThStvMinute = null;
    target.mRvHotList = null;
    target.mRlcart = null;
    target.mTvCartNum = null;
  }
}
