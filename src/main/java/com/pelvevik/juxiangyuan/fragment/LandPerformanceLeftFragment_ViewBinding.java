/*
 * Binds a LandPerformanceLeftFragment's order list and local refresh layout from its inflated
 * view, failing fast on a missing or wrongly typed id. unbind clears both fields.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;

public class LandPerformanceLeftFragment_ViewBinding implements Unbinder {
  private LandPerformanceLeftFragment target;

  @UiThread
  public LandPerformanceLeftFragment_ViewBinding(LandPerformanceLeftFragment target, View source) {
    this.target = target;

    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.re_order, "field 'mRvOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandPerformanceLeftFragment target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
    target.refreshLayout = null;
  }
}
