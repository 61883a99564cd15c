/*
 * Binds the fragment's tab strip, refresh layout and pager fields from the inflated layout by id,
 * and clears them on unbind. Each lookup is required, so a missing id or a view of another type
 * fails at bind time with a message naming the field.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyViewPager;

public class MedicalConsultingFragment_ViewBinding implements Unbinder {
  private MedicalConsultingFragment target;

  @UiThread
  public MedicalConsultingFragment_ViewBinding(MedicalConsultingFragment target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalConsultingFragment target = this.target;
    // A second unbind throws, since the target reference is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.mRefreshLayout = null;
    target.view_pager = null;
  }
}
