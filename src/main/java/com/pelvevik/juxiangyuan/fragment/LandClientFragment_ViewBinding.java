/*
 * Binds a LandClientFragment's recyclerView2 from its view tree, failing if the id is missing or
 * of another type, and nulls the field on unbind.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class LandClientFragment_ViewBinding implements Unbinder {
  private LandClientFragment target;

  @UiThread
  public LandClientFragment_ViewBinding(LandClientFragment target, View source) {
    this.target = target;

    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandClientFragment target = this.target;
    // A binding can be unbound only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
  }
}
