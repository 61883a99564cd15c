/*
 * Wires AdvertisActivity to its layout: it stores the tab layout view in the activity and routes
 * clicks on the back and rules icons to the activity's onClick. The two clickable views are kept
 * in fields so that unbind can remove their listeners, and unbind may run only once.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pelvevik.juxiangyuan.R;

public class AdvertisActivity_ViewBinding implements Unbinder {
  private AdvertisActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener; the next field does the same for the
   * rules icon.
   */
  private View view7f090309;

  private View view7f090355;

  @UiThread
  public AdvertisActivity_ViewBinding(AdvertisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisActivity_ViewBinding(final AdvertisActivity target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CommonTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090309 = view;
    // The debouncing wrapper filters rapid repeat clicks, then passes the clicked view on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rules, "method 'onClick'");
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;

    // Detaching the listeners stops a later click from calling into an activity whose bindings are
    // gone.
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
