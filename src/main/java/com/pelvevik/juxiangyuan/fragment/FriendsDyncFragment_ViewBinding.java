/*
 * Binds FriendsDyncFragment's recyclerView field to the RecyclerView with id re_order in source,
 * so the field name and the id differ. Binding throws when the view is missing or mistyped, and
 * unbind clears the field.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class FriendsDyncFragment_ViewBinding implements Unbinder {
  private FriendsDyncFragment target;

  @UiThread
  public FriendsDyncFragment_ViewBinding(final FriendsDyncFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.re_order, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsDyncFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared; the view itself is untouched.
    target.recyclerView = null;
  }
}
