/*
 * Binds the six views that TechnologiesFragment marks with @BindView to its fields from the
 * inflated layout, and clears them again on unbind. The constructor looks up each id in source and
 * fails if a view is missing or has the wrong type. unbind may run only once.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class TechnologiesFragment_ViewBinding implements Unbinder {
  private TechnologiesFragment target;

  @UiThread
  public TechnologiesFragment_ViewBinding(TechnologiesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another class.
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.re_class = Utils.findRequiredViewAsType(source, R.id.re_class, "field 're_class'", MyRecyclerView.class);
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnologiesFragment target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_class = null;
    target.re_class = null;
    target.re_choice = null;
    target.iv_close = null;
    target.ll_null = null;
    target.tv_title = null;
  }
}
