/*
 * Fills the fragment's three view fields from the inflated layout when constructed and sets them
 * to null on unbind. Construction must happen before those fields are used, and unbind may run
 * only once.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.EmptyView;

public class ShopEarningsFragment_ViewBinding implements Unbinder {
  private ShopEarningsFragment target;

  @UiThread
  public ShopEarningsFragment_ViewBinding(ShopEarningsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another type, and its message
    // names the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEarningsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycleView = null;
    target.mEmpty = null;
  }
}
