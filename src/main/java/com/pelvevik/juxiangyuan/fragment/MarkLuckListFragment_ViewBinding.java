/*
 * Binds the fragment's three annotated view fields by looking up their ids in the inflated layout,
 * and clears them again on unbind. The lookups are required, so a layout missing any of these ids,
 * or holding a view of another type, fails at bind time with a message naming the field.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class MarkLuckListFragment_ViewBinding implements Unbinder {
  private MarkLuckListFragment target;

  @UiThread
  public MarkLuckListFragment_ViewBinding(MarkLuckListFragment target, View source) {
    this.target = target;

    target.reChoice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 'reChoice'", AutoLoadRecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkLuckListFragment target = this.target;
    // unbind may run only once; a second call throws because the target reference is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reChoice = null;
    target.llNull = null;
    target.mRefreshLayout = null;
  }
}
