/*
 * Looks up the training recycler view by its id in the inflated layout and stores it in the
 * fragment's field; unbind sets that field back to null. Calling unbind a second time throws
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

public class SuccessiveTrainingFragment_ViewBinding implements Unbinder {
  private SuccessiveTrainingFragment target;

  @UiThread
  public SuccessiveTrainingFragment_ViewBinding(SuccessiveTrainingFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing from the layout or the view is not a MyRecyclerView.
    target.trainingRecyclerView = Utils.findRequiredViewAsType(source, R.id.training_recyclerView, "field 'trainingRecyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessiveTrainingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainingRecyclerView = null;
  }
}
