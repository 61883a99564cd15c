/*
 * Binds eight views of a ShopOtherSearchActivity to its fields by id, and clears them again on
 * unbind. The one-argument constructor passes the window's decor view to the two-argument
 * constructor. That constructor then looks up each id under that root and casts the view to the
 * field's declared type. Unbind is allowed once: the saved target is cleared first, so a second
 * call throws.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;

/**
 * 搜索
 */
public class ShopOtherSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ShopOtherSearchActivity target;

  @UiThread
  public ShopOtherSearchActivity_ViewBinding(ShopOtherSearchActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOtherSearchActivity_ViewBinding(ShopOtherSearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given type; the quoted field name goes into that error.
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'mTopLayout'", TopTitleView.class);
    target.mLlTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_topView, "field 'mLlTopLayout'", LinearLayout.class);
    target.mSscrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mSscrollView'", HorizontalScrollView.class);
    target.mGridSecond = Utils.findRequiredViewAsType(source, R.id.grid_second, "field 'mGridSecond'", GridView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRlcart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'mRlcart'", RelativeLayout.class);
    target.mTvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOtherSearchActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so nothing touches them
    // after unbind.
    target.mTopLayout = null;
    target.mLlTopLayout = null;
    target.mSscrollView = null;
    target.mGridSecond = null;
    target.mRefreshLayout = null;
    target.mViewPager = null;
    target.mRlcart = null;
    target.mTvCartNum = null;
  }
}
