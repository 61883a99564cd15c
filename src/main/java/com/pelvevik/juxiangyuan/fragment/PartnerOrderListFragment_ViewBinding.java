/*
 * Binds PartnerOrderListFragment's refresh layout and order RecyclerView by id from the inflated
 * layout, failing if either is missing, and unbind sets both fields back to null. A second unbind
 * throws, because the first one clears target.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class PartnerOrderListFragment_ViewBinding implements Unbinder {
  private PartnerOrderListFragment target;

  @UiThread
  public PartnerOrderListFragment_ViewBinding(PartnerOrderListFragment target, View source) {
    this.target = target;

    target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFreshLayout'", SmartRefreshLayout.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.re_order, "field 'mRvOrder'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReFreshLayout = null;
    target.mRvOrder = null;
  }
}
