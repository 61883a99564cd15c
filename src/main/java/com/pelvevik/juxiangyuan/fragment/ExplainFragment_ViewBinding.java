/*
 * Binds the ExplainFragment WebView field to the course_content view and clears it on unbind. The
 * lookup fails at bind time if the view is missing or is not a WebView.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class ExplainFragment_ViewBinding implements Unbinder {
  private ExplainFragment target;

  @UiThread
  public ExplainFragment_ViewBinding(ExplainFragment target, View source) {
    this.target = target;

    target.course_content = Utils.findRequiredViewAsType(source, R.id.course_content, "field 'course_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_content = null;
  }
}
