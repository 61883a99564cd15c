/*
 * Binds ShareToWchatActivity's loading indicator from the window or a given view tree, and clears
 * it on unbind. A second unbind throws.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.pelvevik.juxiangyuan.R;

public class ShareToWchatActivity_ViewBinding implements Unbinder {
  private ShareToWchatActivity target;

  @UiThread
  public ShareToWchatActivity_ViewBinding(ShareToWchatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareToWchatActivity_ViewBinding(ShareToWchatActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if R.id.load is missing or is not an AVLoadingIndicatorView.
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToWchatActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
  }
}
