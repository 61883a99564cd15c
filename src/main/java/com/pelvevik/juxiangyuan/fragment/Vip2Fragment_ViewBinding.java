/*
 * Connects Vip2Fragment's view fields to the views in the inflated layout and clears them again.
 * The constructor looks each view up by id in source, and each required lookup throws, naming the
 * field, if the view is missing or of the wrong type. unbind sets every field and the stored
 * target to null, so it can run only once.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.MyViewPager;

public class Vip2Fragment_ViewBinding implements Unbinder {
  private Vip2Fragment target;

  @UiThread
  public Vip2Fragment_ViewBinding(Vip2Fragment target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MyViewPager.class);
    target.btn_vip = Utils.findRequiredViewAsType(source, R.id.btn_vip, "field 'btn_vip'", Button.class);
    // This field is a plain View and needs no cast, so it uses the untyped lookup.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", CircularImage.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Vip2Fragment target = this.target;
    // Setting target to null right after this check makes a second unbind throw instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.btn_vip = null;
    target.view = null;
    target.iv_search = null;
    target.tv_name = null;
    target.tv_sub = null;
    target.cv_head = null;
    target.mRefreshLayout = null;
  }
}
