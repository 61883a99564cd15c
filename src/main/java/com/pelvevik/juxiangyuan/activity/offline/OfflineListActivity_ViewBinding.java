/*
 * Binds five views of OfflineListActivity's layout to its fields by resource id; the one-argument
 * constructor searches the activity window's decor view. unbind clears them and throws if called a
 * second time.
 */
package com.pelvevik.juxiangyuan.activity.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class OfflineListActivity_ViewBinding implements Unbinder {
  private OfflineListActivity target;

  @UiThread
  public OfflineListActivity_ViewBinding(OfflineListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineListActivity_ViewBinding(OfflineListActivity target, View source) {
    this.target = target;

    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    // gview is taken as a plain View with no cast, so a view of any type under that id is
    // accepted.
    target.gview = Utils.findRequiredView(source, R.id.gview, "field 'gview'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No click listeners are set here, so unbind only clears fields; the back button listener set
    // in initView is not removed by it.
    target.re_choice = null;
    target.mRefreshLayout = null;
    target.ll_null = null;
    target.gview = null;
    target.ivBack = null;
  }
}
