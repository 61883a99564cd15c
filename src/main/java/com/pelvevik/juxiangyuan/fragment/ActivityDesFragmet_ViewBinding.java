/*
 * Butter Knife binding that fills ActivityDesFragmet's HTML text view from the inflated layout and
 * clears it again on unbind.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.htmltv.HtmlTextView;

public class ActivityDesFragmet_ViewBinding implements Unbinder {
  private ActivityDesFragmet target;

  @UiThread
  public ActivityDesFragmet_ViewBinding(ActivityDesFragmet target, View source) {
    this.target = target;

    // Throws if the layout has no intro_tv view or if that view is not an HtmlTextView.
    target.intoHtmlTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'intoHtmlTv'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDesFragmet target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intoHtmlTv = null;
  }
}
