/*
 * Binds the refresh layout and the auto-loading list of this screen into the activity's fields,
 * looking both up in the given root view. unbind clears them, and calling unbind twice throws.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class LandPerformanceBookActivity_ViewBinding implements Unbinder {
  private LandPerformanceBookActivity target;

  @UiThread
  public LandPerformanceBookActivity_ViewBinding(LandPerformanceBookActivity target) {
    // The decor view root requires setContentView to have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandPerformanceBookActivity_ViewBinding(LandPerformanceBookActivity target, View source) {
    this.target = target;

    target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFreshLayout'", SmartRefreshLayout.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.re_order, "field 'mRvOrder'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandPerformanceBookActivity target = this.target;
    // Once target is null, any later unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReFreshLayout = null;
    target.mRvOrder = null;
  }
}
