/*
 * Connects the three clickable views of the payment-success page to the activity's fields, and
 * nulls them on unbind. The one-argument form searches the window's decor view. A lookup throws if
 * an id is missing or has the wrong type.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;

/**
 * 支付成功
 */
public class ShopPaySuccessActivity_ViewBinding implements Unbinder {
  private ShopPaySuccessActivity target;

  @UiThread
  public ShopPaySuccessActivity_ViewBinding(ShopPaySuccessActivity target) {
    // Delegates with the decor view, the root containing the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPaySuccessActivity_ViewBinding(ShopPaySuccessActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error thrown when the view is missing.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mStvBack = Utils.findRequiredViewAsType(source, R.id.stv_back, "field 'mStvBack'", SuperTextView.class);
    target.mStvOrder = Utils.findRequiredViewAsType(source, R.id.stv_order, "field 'mStvOrder'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPaySuccessActivity target = this.target;
    // Second unbind throws, because the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mStvBack = null;
    target.mStvOrder = null;
  }
}
