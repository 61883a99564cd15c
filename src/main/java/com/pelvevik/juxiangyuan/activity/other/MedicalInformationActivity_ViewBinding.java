/*
 * Finds the tab strip, refresh layout and view pager of a MedicalInformationActivity and stores
 * them in its fields; unbind clears the same three fields and can run only once per binding.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyViewPager;

@SuppressWarnings("ConstantConditions")
public class MedicalInformationActivity_ViewBinding implements Unbinder {
  private MedicalInformationActivity target;

  @UiThread
  public MedicalInformationActivity_ViewBinding(MedicalInformationActivity target) {
    // With no explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalInformationActivity_ViewBinding(MedicalInformationActivity target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    // The field name differs from the id: mRefreshLayout is filled from R.id.refresh_layout, so
    // renaming either side means editing this line.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalInformationActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.mRefreshLayout = null;
    target.view_pager = null;
  }
}
