/*
 * Fills the six @BindView fields of LearnTechnologiesFragment from the inflated view and clears
 * them again in unbind.
 */
package com.pelvevik.juxiangyuan.fragment.learning;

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

public class LearnTechnologiesFragment_ViewBinding implements Unbinder {
  private LearnTechnologiesFragment target;

  @UiThread
  public LearnTechnologiesFragment_ViewBinding(LearnTechnologiesFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, throws at bind time with
    // the field named in the message, so a layout used with this fragment needs all six ids.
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
    LearnTechnologiesFragment target = this.target;
    // Guards against a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the old view hierarchy.
    target.ll_class = null;
    target.re_class = null;
    target.re_choice = null;
    target.iv_close = null;
    target.ll_null = null;
    target.tv_title = null;
  }
}
