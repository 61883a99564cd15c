/*
 * Binds an InCodeFragment's code image and share button from its view tree, and routes taps on the
 * copy text to the fragment's onClick. unbind clears both fields and detaches that listener.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class InCodeFragment_ViewBinding implements Unbinder {
  private InCodeFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tvCopyView;

  @UiThread
  public InCodeFragment_ViewBinding(final InCodeFragment target, View source) {
    this.target = target;

    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
    View view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession and forwards the rest
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_code = null;
    target.btn_share = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
