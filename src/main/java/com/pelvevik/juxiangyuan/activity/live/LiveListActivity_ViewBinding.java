/*
 * Binds LiveListActivity's five view fields to views found by id in a source view, and clears them
 * again on unbind. Each lookup goes through ButterKnife's required-view helpers, which throw if
 * the id is not found or the view has the wrong type. The one-argument constructor searches the
 * window's decor view, so it only works after setContentView has inflated the layout.
 */
package com.pelvevik.juxiangyuan.activity.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    // Uses the whole window as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
    this.target = target;

    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    // gview is bound as a plain View, so no type check is done for it.
    target.gview = Utils.findRequiredView(source, R.id.gview, "field 'gview'");
    target.layout_recy = Utils.findRequiredViewAsType(source, R.id.layout_recy, "field 'layout_recy'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListActivity target = this.target;
    // unbind can be called only once: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is why the activity null-checks mRefreshLayout before using it.
    target.re_choice = null;
    target.mRefreshLayout = null;
    target.ll_null = null;
    target.gview = null;
    target.layout_recy = null;
  }
}
