/*
 * Looks up five views of a ShopHotListActivity by resource id, stores them in the activity's
 * fields, and sets them back to null on unbind. The one-argument constructor passes the window's
 * decor view to the two-argument one, which does the lookups. Unbind can succeed only once per
 * binding.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class ShopHotListActivity_ViewBinding implements Unbinder {
  private ShopHotListActivity target;

  @UiThread
  public ShopHotListActivity_ViewBinding(ShopHotListActivity target) {
    // The decor view is the root of the whole window, so each id is searched across the activity's
    // full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHotListActivity_ViewBinding(ShopHotListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another class;
    // the quoted field name only appears in that message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'mTopTitle'", TopTitleView.class);
    target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFreshLayout'", SmartRefreshLayout.class);
    target.mRvHotList = Utils.findRequiredViewAsType(source, R.id.re_hot_list, "field 'mRvHotList'", AutoLoadRecyclerView.class);
    target.mRlcart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'mRlcart'", RelativeLayout.class);
    target.mTvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHotListActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mReFreshLayout = null;
    target.mRvHotList = null;
    target.mRlcart = null;
    target.mTvCartNum = null;
  }
}
