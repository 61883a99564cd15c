/*
 * Binds the nine view fields of ShoppingOtherFragment to views in its inflated layout by id and
 * clears them again on unbind. The constructor must run before the fragment uses any of these
 * fields. unbind may be called only once, since a second call finds target null and throws.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.YGridView;

public class ShoppingOtherFragment_ViewBinding implements Unbinder {
  private ShoppingOtherFragment target;

  @UiThread
  public ShoppingOtherFragment_ViewBinding(ShoppingOtherFragment target, View source) {
    // Kept so unbind can reach the same fragment; nulled by unbind to mark the binding as spent.
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws and names the
    // field, so the layout must contain all nine ids.
    target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AutoLoadScrollView.class);
    target.mLlTopView = Utils.findRequiredViewAsType(source, R.id.ll_topView, "field 'mLlTopView'", LinearLayout.class);
    target.mYgridCiew = Utils.findRequiredViewAsType(source, R.id.y_other_grid, "field 'mYgridCiew'", YGridView.class);
    target.mLlChangeStatus = Utils.findRequiredViewAsType(source, R.id.ll_change_status, "field 'mLlChangeStatus'", LinearLayout.class);
    target.mTvChangeStatus = Utils.findRequiredViewAsType(source, R.id.tv_change_status, "field 'mTvChangeStatus'", TextView.class);
    target.mIvChangeStatus = Utils.findRequiredViewAsType(source, R.id.iv_change_status, "field 'mIvChangeStatus'", ImageView.class);
    target.mRvOther = Utils.findRequiredViewAsType(source, R.id.re_other, "field 'mRvOther'", MyRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
  }

  /**
   * Subclasses that override this must call it, otherwise the fields keep their old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment drop the old view tree once its view is destroyed.
    target.mReFreshLayout = null;
    target.mScrollView = null;
    target.mLlTopView = null;
    target.mYgridCiew = null;
    target.mLlChangeStatus = null;
    target.mTvChangeStatus = null;
    target.mIvChangeStatus = null;
    target.mRvOther = null;
    target.mEmptyView = null;
  }
}
