/*
 * Fills the four view fields of a LandShouYiActivity by looking each one up by id in a root view,
 * and clears them again on unbind. Each lookup fails if the view is missing or has the wrong type.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class LandShouYiActivity_ViewBinding implements Unbinder {
  private LandShouYiActivity target;

  @UiThread
  public LandShouYiActivity_ViewBinding(LandShouYiActivity target) {
    // With no explicit root, the views are looked up under the activity window's decor view, which
    // holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandShouYiActivity_ViewBinding(LandShouYiActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.land_tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.partner_vp, "field 'vp'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one sets target to null before the fields are
    // cleared.
    LandShouYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.vp = null;
    target.refreshLayout = null;
    target.topTitleView = null;
  }
}
