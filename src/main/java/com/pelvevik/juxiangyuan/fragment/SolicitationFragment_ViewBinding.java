/*
 * Looks up the recycler view by its id in the inflated layout and stores it in the fragment's
 * field; unbind sets that field back to null. Calling unbind a second time throws
 * IllegalStateException, because the target reference is cleared on the first call.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class SolicitationFragment_ViewBinding implements Unbinder {
  private SolicitationFragment target;

  @UiThread
  public SolicitationFragment_ViewBinding(SolicitationFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or it is not a MyRecyclerView.
    target.solicitionRecyclerView = Utils.findRequiredViewAsType(source, R.id.solicition_recyclerView, "field 'solicitionRecyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolicitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.solicitionRecyclerView = null;
  }
}
