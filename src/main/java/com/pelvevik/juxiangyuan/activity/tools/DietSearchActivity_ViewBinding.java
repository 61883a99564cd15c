/*
 * Attaches the search screen's seven views to DietSearchActivity's fields and detaches them again,
 * as a ButterKnife Unbinder. Construction looks every view up once under the given root. unbind
 * clears the fields so the activity no longer points at its old view tree, and it may run only
 * once per binding.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;

public class DietSearchActivity_ViewBinding implements Unbinder {
  private DietSearchActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  @UiThread
  public DietSearchActivity_ViewBinding(DietSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietSearchActivity_ViewBinding(final DietSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent id, or a view of another class, fails here with an
    // exception that names the field.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.re_diet = Utils.findRequiredViewAsType(source, R.id.re_diet, "field 're_diet'", AutoLoadRecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", MyRecyclerView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietSearchActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_search = null;
    target.re_diet = null;
    target.tv_search = null;
    target.re_search = null;
    target.tv_result = null;
    target.refreshLayout = null;
  }
}
