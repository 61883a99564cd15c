/*
 * Binds the activity's four view fields by id and clears them on unbind. The one-argument
 * constructor looks up views in the window's decor view, so it must run after the content view is
 * set. A required view that is absent makes the lookup throw an exception naming the field.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyViewPager;

public class MedicineVideoActivity_ViewBinding implements Unbinder {
  private MedicineVideoActivity target;

  @UiThread
  public MedicineVideoActivity_ViewBinding(MedicineVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineVideoActivity_ViewBinding(MedicineVideoActivity target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MyViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means a repeated unbind fails at the check
    // above instead of touching the activity again.
    this.target = null;

    target.tab_layout = null;
    target.mRefreshLayout = null;
    target.view_pager = null;
    target.iv_back = null;
  }
}
