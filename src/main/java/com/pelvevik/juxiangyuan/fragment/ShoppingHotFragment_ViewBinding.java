/*
 * Binds every view field of ShoppingHotFragment to the view with the matching id inside an
 * inflated layout, and later clears those fields. The constructor takes the fragment and the root
 * view, looks up each id with ButterKnife's helper, casts it to the field's type and stores it
 * straight into the fragment's fields. The fragment must not touch these fields before the
 * constructor has run or after unbind. unbind may be called only once for each binding, because a
 * second call finds target already null and throws.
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

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.ArcView;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class ShoppingHotFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; kept so unbind can reach the same fields later, and
   * nulled by unbind to mark the binding as spent.
   */
  private ShoppingHotFragment target;

  /**
   * Runs on the UI thread because it reads the view tree. If any id is missing from source, or its
   * view is not of the requested class, the lookup throws and names the field from the description
   * string, so the layout must contain every id listed below.
   */
  @UiThread
  public ShoppingHotFragment_ViewBinding(ShoppingHotFragment target, View source) {
    this.target = target;

    // Each lookup writes directly into a field of target, so those fields must be visible to this
    // class (not private) for this to compile.
    target.mArcview = Utils.findRequiredViewAsType(source, R.id.arcview, "field 'mArcview'", ArcView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AutoLoadScrollView.class);
    // The ten icon rows icon_1 to icon_10 are bound to ten separate LinearLayout fields, one for
    // each id, so adding an eleventh needs both a layout id and a new line here and in unbind.
    target.mLlIcon1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'mLlIcon1'", LinearLayout.class);
    target.mLlIcon2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'mLlIcon2'", LinearLayout.class);
    target.mLlIcon3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'mLlIcon3'", LinearLayout.class);
    target.mLlIcon4 = Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'mLlIcon4'", LinearLayout.class);
    target.mLlIcon5 = Utils.findRequiredViewAsType(source, R.id.icon_5, "field 'mLlIcon5'", LinearLayout.class);
    target.mLlIcon6 = Utils.findRequiredViewAsType(source, R.id.icon_6, "field 'mLlIcon6'", LinearLayout.class);
    target.mLlIcon7 = Utils.findRequiredViewAsType(source, R.id.icon_7, "field 'mLlIcon7'", LinearLayout.class);
    target.mLlIcon8 = Utils.findRequiredViewAsType(source, R.id.icon_8, "field 'mLlIcon8'", LinearLayout.class);
    target.mLlIcon9 = Utils.findRequiredViewAsType(source, R.id.icon_9, "field 'mLlIcon9'", LinearLayout.class);
    target.mLlIcon10 = Utils.findRequiredViewAsType(source, R.id.icon_10, "field 'mLlIcon10'", LinearLayout.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mLlTeHui = Utils.findRequiredViewAsType(source, R.id.ll_tehui, "field 'mLlTeHui'", LinearLayout.class);
    target.mLlNewProduct = Utils.findRequiredViewAsType(source, R.id.ll_newProduct, "field 'mLlNewProduct'", LinearLayout.class);
    // The day, hours and minute SuperTextView fields are looked up the same way as the plain
    // views; the SuperTextView type only matters for the cast check.
    target.mThStvDay = Utils.findRequiredViewAsType(source, R.id.th_stv_day, "field 'mThStvDay'", SuperTextView.class);
    target.mThStvHours = Utils.findRequiredViewAsType(source, R.id.th_stv_hours, "field 'mThStvHours'", SuperTextView.class);
    target.mThStvMinute = Utils.findRequiredViewAsType(source, R.id.th_stv_minute, "field 'mThStvMinute'", SuperTextView.class);
    target.mTvThMore = Utils.findRequiredViewAsType(source, R.id.th_more, "field 'mTvThMore'", TextView.class);
    // The three MyRecyclerView lists are only attached here; their adapters and layout managers
    // must be set up by the fragment afterwards.
    target.mRvLimit = Utils.findRequiredViewAsType(source, R.id.re_limit, "field 'mRvLimit'", MyRecyclerView.class);
    target.mTvNewMore = Utils.findRequiredViewAsType(source, R.id.new_more, "field 'mTvNewMore'", TextView.class);
    target.mRvNewProduct = Utils.findRequiredViewAsType(source, R.id.re_new_product, "field 'mRvNewProduct'", MyRecyclerView.class);
    target.mTvHotMore = Utils.findRequiredViewAsType(source, R.id.hot_more, "field 'mTvHotMore'", TextView.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.re_hot, "field 'mRvHot'", MyRecyclerView.class);
    // The seven "more" TextViews from puyao_more through jifen_more follow the same required
    // lookup, so each id must exist in the layout.
    target.puyaoMore = Utils.findRequiredViewAsType(source, R.id.puyao_more, "field 'puyaoMore'", TextView.class);
    target.kongxiaoMore = Utils.findRequiredViewAsType(source, R.id.kongxiao_more, "field 'kongxiaoMore'", TextView.class);
    target.rihuaMore = Utils.findRequiredViewAsType(source, R.id.rihua_more, "field 'rihuaMore'", TextView.class);
    target.yinpinMore = Utils.findRequiredViewAsType(source, R.id.yinpin_more, "field 'yinpinMore'", TextView.class);
    target.jixieMore = Utils.findRequiredViewAsType(source, R.id.jixie_more, "field 'jixieMore'", TextView.class);
    target.baojianMore = Utils.findRequiredViewAsType(source, R.id.baojian_more, "field 'baojianMore'", TextView.class);
    target.jifenMore = Utils.findRequiredViewAsType(source, R.id.jifen_more, "field 'jifenMore'", TextView.class);
  }

  /**
   * Annotated so that any subclass overriding unbind must call this version, otherwise the fields
   * would keep holding their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingHotFragment target = this.target;
    // Guards against a second unbind: after the first call target is null, so calling again fails
    // fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the fragment even if a later
    // line were to fail.
    this.target = null;

    // Nulling every field lets the fragment drop its references to the old view tree, so stale
    // views are not kept alive and are not used by mistake after the view is destroyed.
    target.mArcview = null;
    target.mBanner = null;
    target.mReFreshLayout = null;
    target.mScrollView = null;
    target.mLlIcon1 = null;
    target.mLlIcon2 = null;
    target.mLlIcon3 = null;
    target.mLlIcon4 = null;
    target.mLlIcon5 = null;
    target.mLlIcon6 = null;
    target.mLlIcon7 = null;
    target.mLlIcon8 = null;
    target.mLlIcon9 = null;
    target.mLlIcon10 = null;
    target.mIvAdd = null;
    target.mLlTeHui = null;
    target.mLlNewProduct = null;
    target.mThStvDay = null;
    target.mThStvHours = null;
    target.mThStvMinute = null;
    target.mTvThMore = null;
    target.mRvLimit = null;
    target.mTvNewMore = null;
    target.mRvNewProduct = null;
    target.mTvHotMore = null;
    target.mRvHot = null;
    target.puyaoMore = null;
    target.kongxiaoMore = null;
    target.rihuaMore = null;
    target.yinpinMore = null;
    target.jixieMore = null;
    target.baojianMore = null;
    target.jifenMore = null;
  }
}
