/*
 * Looks up the RecyclerView with id recyclerView in source and stores it in
 * FriendsCircleFragment's recyclerView field. It throws if that view is absent or not a
 * RecyclerView; unbind removes it again.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class FriendsCircleFragment_ViewBinding implements Unbinder {
  private FriendsCircleFragment target;

  @UiThread
  public FriendsCircleFragment_ViewBinding(final FriendsCircleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsCircleFragment target = this.target;
    // A repeat call reaches this check with a null target and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
