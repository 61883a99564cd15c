/*
 * Finds the required list and empty views in the page's root view and stores them in the page's
 * fields; binding fails at once if either id is missing. unbind clears both fields and drops the
 * target, so calling it a second time throws an IllegalStateException.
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

public class ShopSecondFragment_ViewBinding implements Unbinder {
  private ShopSecondFragment target;

  @UiThread
  public ShopSecondFragment_ViewBinding(ShopSecondFragment target, View source) {
    this.target = target;

    target.mRvSecond = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'mRvSecond'", AutoLoadRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSecond = null;
    target.mEmpty = null;
  }
}
