/*
 * Connects the ExpertFragment view fields to views in an inflated layout, and clears them again on
 * unbind. The constructor looks up each id in the source view and fails if a view is missing or
 * has another type.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class ExpertFragment_ViewBinding implements Unbinder {
  private ExpertFragment target;

  @UiThread
  public ExpertFragment_ViewBinding(ExpertFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or wrongly typed view is reported
    // by field name.
    target.rv_expert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rv_expert'", MyRecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", MyRecyclerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertFragment target = this.target;
    // Unbind may run only once: a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views.
    target.rv_expert = null;
    target.rv_recommend = null;
    target.tv_num = null;
    target.ll_null = null;
  }
}
