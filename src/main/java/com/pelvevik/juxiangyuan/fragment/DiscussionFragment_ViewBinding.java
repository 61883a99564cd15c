/*
 * Binds DiscussionFragment's recyclerView field to the recycler_view view in source. That view
 * must be a MyRecyclerView, or the constructor throws; unbind clears the field.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class DiscussionFragment_ViewBinding implements Unbinder {
  private DiscussionFragment target;

  @UiThread
  public DiscussionFragment_ViewBinding(final DiscussionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field makes any later unbind call fail with the exception
    // above.
    this.target = null;

    target.recyclerView = null;
  }
}
