/*
 * Looks up the list and empty views in the shop-list page's root view and stores them in the
 * page's fields. Both are required, so a layout missing either id fails at bind time. unbind
 * clears both fields and drops the target, so a second unbind throws an IllegalStateException.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.EmptyView;

public class ShopOtherFragment_ViewBinding implements Unbinder {
  private ShopOtherFragment target;

  @UiThread
  public ShopOtherFragment_ViewBinding(ShopOtherFragment target, View source) {
    this.target = target;

    target.mRvSecond = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'mRvSecond'", AutoLoadRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSecond = null;
    target.mEmpty = null;
  }
}
