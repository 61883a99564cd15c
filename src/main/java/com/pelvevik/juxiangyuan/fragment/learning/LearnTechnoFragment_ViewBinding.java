/*
 * Fills LearnTechnoFragment's tab strip, refresh layout and pager fields from the inflated view,
 * and clears them in unbind.
 */
package com.pelvevik.juxiangyuan.fragment.learning;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyViewPager;

public class LearnTechnoFragment_ViewBinding implements Unbinder {
  private LearnTechnoFragment target;

  @UiThread
  public LearnTechnoFragment_ViewBinding(LearnTechnoFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another class. This
    // fails fast at bind time instead of at first use.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnTechnoFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.mRefreshLayout = null;
    target.view_pager = null;
  }
}
