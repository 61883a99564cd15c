/*
 * Sets EnrollmentFragment's recyclerView field to the MyRecyclerView with id recyclerView in
 * source, and clears it in unbind. A missing view, or one of another type, throws at bind time.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class EnrollmentFragment_ViewBinding implements Unbinder {
  private EnrollmentFragment target;

  @UiThread
  public EnrollmentFragment_ViewBinding(final EnrollmentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no reference into the bound layout.
    target.recyclerView = null;
  }
}
