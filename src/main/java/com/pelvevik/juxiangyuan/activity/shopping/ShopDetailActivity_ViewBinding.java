/*
 * Binds the views of a ShopDetailActivity layout into that activity's fields and later releases
 * them. The two-argument constructor looks up each id under the source view, checks that it exists
 * and has the expected class, and assigns it to the matching field. unbind later nulls every one
 * of those fields and drops the target. The one-argument constructor uses the activity's window
 * decor view as the source, so the content view must already be set. Each binding can be released
 * only once.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as already released,
   * which the second unbind checks.
   */
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // The decor view is the window's root, so every id in the content view set by setContentView
    // can be found beneath it. Calling this before setContentView would make every required lookup
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another class.
    // The quoted text names the field in that error, so it must stay in step with the field name
    // if the field is renamed.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'mTvPrice1'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'mTvPrice2'", TextView.class);
    target.mTvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'mTvPrice3'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTvDes1 = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'mTvDes1'", TextView.class);
    target.mTvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'mTvDes2'", TextView.class);
    target.mTvDes3 = Utils.findRequiredViewAsType(source, R.id.tv_des3, "field 'mTvDes3'", TextView.class);
    target.mTvDes4 = Utils.findRequiredViewAsType(source, R.id.tv_des4, "field 'mTvDes4'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mStvBuy = Utils.findRequiredViewAsType(source, R.id.stv_buy, "field 'mStvBuy'", SuperTextView.class);
    // Ids and field names are not spelled alike everywhere: stv_add_car feeds mStvAddCart, iv_Cart
    // feeds mIvCart and ll_money feeds mLlPrice1. A layout change must keep these exact ids.
    target.mStvAddCart = Utils.findRequiredViewAsType(source, R.id.stv_add_car, "field 'mStvAddCart'", SuperTextView.class);
    target.mIvCart = Utils.findRequiredViewAsType(source, R.id.iv_Cart, "field 'mIvCart'", ImageView.class);
    target.mTvTeHui = Utils.findRequiredViewAsType(source, R.id.tv_tehui, "field 'mTvTeHui'", TextView.class);
    target.mLlPrice1 = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlPrice1'", LinearLayout.class);
    target.mTvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'mTvReturnMoney'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mLlKeFu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'mLlKeFu'", LinearLayout.class);
    target.mLlCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'mLlCart'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // stv_num is cast to SuperTextView, so the layout view with that id must be a SuperTextView
    // even though the field name ends in Img.
    target.mStvNumImg = Utils.findRequiredViewAsType(source, R.id.stv_num, "field 'mStvNumImg'", SuperTextView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mLlCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local so the field can be cleared before the views are. A second
    // call then finds null and throws instead of clearing twice.
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity stop holding its views. Any code that reads one of
    // these fields after unbind will get null.
    target.mTvTitle = null;
    target.mTvPrice1 = null;
    target.mTvPrice2 = null;
    target.mTvPrice3 = null;
    target.mViewPager = null;
    target.mTvDes1 = null;
    target.mTvDes2 = null;
    target.mTvDes3 = null;
    target.mTvDes4 = null;
    target.mWebView = null;
    target.mStvBuy = null;
    target.mStvAddCart = null;
    target.mIvCart = null;
    target.mTvTeHui = null;
    target.mLlPrice1 = null;
    target.mTvReturnMoney = null;
    target.mTvShare = null;
    target.mLlKeFu = null;
    target.mLlCart = null;
    target.mLlBottom = null;
    target.mIvBack = null;
    target.mStvNumImg = null;
    target.mIvCollect = null;
    target.mLlCollect = null;
    target.mLlShare = null;
  }
}
