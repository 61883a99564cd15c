/*
 * Binds trainingRecyclerView of TrainingFragment from the inflated layout and clears it on unbind.
 * The lookup fails if the view is missing or is not a MyRecyclerView, and unbind throws if called
 * twice.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class TrainingFragment_ViewBinding implements Unbinder {
  private TrainingFragment target;

  @UiThread
  public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
    this.target = target;

    target.trainingRecyclerView = Utils.findRequiredViewAsType(source, R.id.training_recyclerView, "field 'trainingRecyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainingRecyclerView = null;
  }
}
