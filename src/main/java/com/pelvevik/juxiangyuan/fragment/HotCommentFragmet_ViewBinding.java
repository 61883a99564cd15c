/*
 * Binds a HotCommentFragmet's refresh layout, comment list and empty-state container from an
 * inflated view tree into its fields, and later clears them. The constructor looks up each view by
 * id and casts it, failing at once if one is missing or of another type. unbind nulls those fields
 * and may run only once per binding.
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

public class HotCommentFragmet_ViewBinding implements Unbinder {
  private HotCommentFragmet target;

  @UiThread
  public HotCommentFragmet_ViewBinding(HotCommentFragmet target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.re_comment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 're_comment'", AutoLoadRecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCommentFragmet target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.re_comment = null;
    target.llNull = null;
  }
}
