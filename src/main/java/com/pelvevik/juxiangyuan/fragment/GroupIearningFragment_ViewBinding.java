/*
 * Wires a GroupIearningFragment's grid view to its groupRecyView field and clears it on unbind;
 * the constructor throws if the layout lacks group_recy_view, and a second unbind fails because
 * the stored fragment is already null.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class GroupIearningFragment_ViewBinding implements Unbinder {
  private GroupIearningFragment target;

  @UiThread
  public GroupIearningFragment_ViewBinding(GroupIearningFragment target, View source) {
    this.target = target;

    target.groupRecyView = Utils.findRequiredViewAsType(source, R.id.group_recy_view, "field 'groupRecyView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupIearningFragment target = this.target;
    // Guards against releasing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRecyView = null;
  }
}
