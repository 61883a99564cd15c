/*
 * Butter Knife binding that assigns the list, search text, back button and refresh layout fields
 * of ToolListActivity from the view tree and nulls them again on unbind. Every lookup is required,
 * so a missing id fails at bind time.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;

public class ToolListActivity_ViewBinding implements Unbinder {
  private ToolListActivity target;

  @UiThread
  public ToolListActivity_ViewBinding(ToolListActivity target) {
    // Uses the decor view as the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolListActivity_ViewBinding(ToolListActivity target, View source) {
    this.target = target;

    target.re_diet = Utils.findRequiredViewAsType(source, R.id.re_diet, "field 're_diet'", AutoLoadRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of quietly nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_diet = null;
    target.et_search = null;
    target.iv_back = null;
    target.refreshLayout = null;
  }
}
