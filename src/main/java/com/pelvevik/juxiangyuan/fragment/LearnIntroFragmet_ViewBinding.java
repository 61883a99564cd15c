/*
 * Binds three views from a LearnIntroFragmet's inflated layout into that fragment's fields and
 * clears them on unbind. The constructor must run first, and unbind may run only once.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyWebView;
import com.pelvevik.juxiangyuan.view.htmltv.HtmlTextView;

public class LearnIntroFragmet_ViewBinding implements Unbinder {
  private LearnIntroFragmet target;

  @UiThread
  public LearnIntroFragmet_ViewBinding(LearnIntroFragmet target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is missing or the view has the wrong type, so a
    // layout without any of these three views fails here at bind time instead of later.
    target.intoHtmlTv = Utils.findRequiredViewAsType(source, R.id.htmlintro_tv, "field 'intoHtmlTv'", HtmlTextView.class);
    target.llLearnInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_info_container, "field 'llLearnInfo'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnIntroFragmet target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intoHtmlTv = null;
    target.llLearnInfo = null;
    target.webView = null;
  }
}
