/*
 * Butter Knife binding for HistoryActivity. It fills the three @BindView fields from the view tree
 * and clears them again in unbind. findRequiredViewAsType fails at once if a view ID is missing or
 * has the wrong class, so a layout change that drops any of these views breaks construction rather
 * than producing a null field later.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // The window's decor view is used as the root for searching the IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.re_history = Utils.findRequiredViewAsType(source, R.id.re_history, "field 're_history'", MyRecyclerView.class);
    target.iv_view = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'iv_view'", ImageView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_history = null;
    target.iv_view = null;
    target.ll_null = null;
  }
}
