/*
 * Fills PartnerOrderListActivity's three bound view fields by looking up their IDs under a source
 * view, and empties them again on unbind. The one-argument constructor searches the activity
 * window's decor view. findRequiredViewAsType throws if a view is missing or has the wrong type,
 * so the layout must contain all three IDs.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class PartnerOrderListActivity_ViewBinding implements Unbinder {
  private PartnerOrderListActivity target;

  @UiThread
  public PartnerOrderListActivity_ViewBinding(PartnerOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerOrderListActivity_ViewBinding(PartnerOrderListActivity target, View source) {
    this.target = target;

    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.partner_tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.partner_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerOrderListActivity target = this.target;
    // unbind works once. After target is cleared, a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleView = null;
    target.mTabLayout = null;
    target.vp = null;
  }
}
