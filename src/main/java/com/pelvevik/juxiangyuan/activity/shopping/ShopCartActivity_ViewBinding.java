/*
 * Fills ShopCartActivity's twelve bound view fields by finding each ID under a source view, and
 * sets them back to null on unbind. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one accepts any root view containing these IDs.
 * findRequiredViewAsType throws when an ID is missing or the view has a different type, so the
 * layout must provide every one of them. mSubTextView and the dialog views are not bound here; the
 * activity fetches those itself.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the window's decor view as the search root, so this form only works after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target, View source) {
    this.target = target;

    // The description string is used only in the exception message when a lookup fails.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'mTopView'", TopTitleView.class);
    target.mReFresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFresh'", SmartRefreshLayout.class);
    target.mRvCart = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRvCart'", AutoLoadRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
    target.mLlSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    target.mLlStatus1 = Utils.findRequiredViewAsType(source, R.id.ll_Status1, "field 'mLlStatus1'", LinearLayout.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mStvBuy = Utils.findRequiredViewAsType(source, R.id.stv_buy, "field 'mStvBuy'", SuperTextView.class);
    target.mLlStatus2 = Utils.findRequiredViewAsType(source, R.id.ll_Status2, "field 'mLlStatus2'", LinearLayout.class);
    target.mStvCollct = Utils.findRequiredViewAsType(source, R.id.stv_collct, "field 'mStvCollct'", SuperTextView.class);
    target.mStvDel = Utils.findRequiredViewAsType(source, R.id.stv_del, "field 'mStvDel'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer holds its views once unbound.
    target.mTopView = null;
    target.mReFresh = null;
    target.mRvCart = null;
    target.emptyView = null;
    target.mLlSelectAll = null;
    target.mIvSelectAll = null;
    target.mLlStatus1 = null;
    target.mTvAllPrice = null;
    target.mStvBuy = null;
    target.mLlStatus2 = null;
    target.mStvCollct = null;
    target.mStvDel = null;
  }
}
