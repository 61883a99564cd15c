/*
 * Binds SystemActivity's list and refresh-layout fields to views found by id in a source view and
 * sets them to null in unbind, which throws if called a second time.
 */
package com.pelvevik.juxiangyuan.activity.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class SystemActivity_ViewBinding implements Unbinder {
  private SystemActivity target;

  @UiThread
  public SystemActivity_ViewBinding(SystemActivity target) {
    // The window's decor view is the source, so both ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemActivity_ViewBinding(SystemActivity target, View source) {
    this.target = target;

    target.rv_system = Utils.findRequiredViewAsType(source, R.id.rv_system, "field 'rv_system'", AutoLoadRecyclerView.class);
    // The field mRrefreshLayout is bound to the view with id refresh_layout; the layout must
    // contain that id, whatever the field is called.
    target.mRrefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRrefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw at the check above.
    this.target = null;

    target.rv_system = null;
    target.mRrefreshLayout = null;
  }
}
