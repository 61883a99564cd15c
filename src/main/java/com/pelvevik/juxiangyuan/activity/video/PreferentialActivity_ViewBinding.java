/*
 * Finds the offer list and header image views under the source root and assigns them to
 * PreferentialActivity's fields. No click listeners are set. unbind clears both fields once, and a
 * second call throws.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class PreferentialActivity_ViewBinding implements Unbinder {

  private PreferentialActivity target;

  @UiThread
  public PreferentialActivity_ViewBinding(PreferentialActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferentialActivity_ViewBinding(PreferentialActivity target, View source) {
    this.target = target;

    target.re_preferential = Utils.findRequiredViewAsType(source, R.id.re_preferential, "field 're_preferential'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentialActivity target = this.target;
    // Repeating unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_preferential = null;
    target.iv_head = null;
  }
}
