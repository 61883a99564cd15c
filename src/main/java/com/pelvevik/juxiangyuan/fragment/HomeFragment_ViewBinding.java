/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each view
 * by resource id under the given root and stores it, cast to its widget type, in a field of the
 * fragment. unbind later sets those same fields back to null. Between the two calls the binding
 * keeps its own reference to the fragment, which is why unbind can succeed only once per binding.
 * Each field set in the constructor has a matching null in unbind, and keeping the two lists in
 * step is what lets the fragment drop every view reference.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as the sign that the bindings
   * were already cleared, and throws on a second call.
   */
  private HomeFragment target;

  /**
   * The annotation asks for this to run on the main thread. source is the root under which every
   * id below must exist. Each lookup throws IllegalStateException if its id is absent or the view
   * is not of the requested class, and the quoted text names the field in that message. For
   * example, a layout without R.id.banner fails on the very first lookup with a message citing
   * field 'banner'.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // This is set before any lookup runs. So if a later lookup throws, the fragment fields
    // assigned on earlier lines stay filled, but the caller never receives this binding to unbind
    // them.
    this.target = target;

    // The fragment's fields are written directly from here, so they must stay visible within this
    // package; making one private would stop this class from compiling.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The field name and the id differ here (layoutTitle is read from R.id.title). Renaming either
    // the field or the layout id means changing this line too.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'layoutTitle'", LinearLayout.class);
    target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'll_news'", LinearLayout.class);
    target.iv_jilu = Utils.findRequiredViewAsType(source, R.id.iv_jilu, "field 'iv_jilu'", ImageView.class);
    target.iv_news = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'iv_news'", ImageView.class);
    target.mIvBodyAdd = Utils.findRequiredViewAsType(source, R.id.iv_body_add, "field 'mIvBodyAdd'", RoundedImageView.class);
    target.re_public = Utils.findRequiredViewAsType(source, R.id.re_public, "field 're_public'", MyRecyclerView.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", MyRecyclerView.class);
    target.re_information = Utils.findRequiredViewAsType(source, R.id.re_information, "field 're_information'", MyRecyclerView.class);
    target.public_more = Utils.findRequiredViewAsType(source, R.id.public_more, "field 'public_more'", TextView.class);
    target.information_more = Utils.findRequiredViewAsType(source, R.id.information_more, "field 'information_more'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // The view under R.id.refresh_layout must be a SmartRefreshLayout. Any other widget with that
    // id fails the type check at bind time, not later when it is used.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", AutoLoadScrollView.class);
    target.tv_oneday_live_more = Utils.findRequiredViewAsType(source, R.id.tv_oneday_live_more, "field 'tv_oneday_live_more'", TextView.class);
    // studyOnceLy is bound from R.id.ll_studyonce_all, another place where the field name does not
    // follow the id.
    target.studyOnceLy = Utils.findRequiredViewAsType(source, R.id.ll_studyonce_all, "field 'studyOnceLy'", LinearLayout.class);
    target.icon_1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon_1'", LinearLayout.class);
    target.icon_2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon_2'", LinearLayout.class);
    target.icon_3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon_3'", LinearLayout.class);
    // mLlOffLine comes from R.id.icon_offlin, while the image at R.id.iv_offline below feeds
    // mIvOffLine. The two ids are spelled differently, so each must match the layout exactly as
    // written.
    target.mLlOffLine = Utils.findRequiredViewAsType(source, R.id.icon_offlin, "field 'mLlOffLine'", LinearLayout.class);
    target.icon_5 = Utils.findRequiredViewAsType(source, R.id.icon_5, "field 'icon_5'", LinearLayout.class);
    target.iv_title1 = Utils.findRequiredViewAsType(source, R.id.iv_title1, "field 'iv_title1'", ImageView.class);
    target.iv_title2 = Utils.findRequiredViewAsType(source, R.id.iv_title2, "field 'iv_title2'", ImageView.class);
    target.iv_title3 = Utils.findRequiredViewAsType(source, R.id.iv_title3, "field 'iv_title3'", ImageView.class);
    target.mIvOffLine = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'mIvOffLine'", ImageView.class);
    target.iv_title5 = Utils.findRequiredViewAsType(source, R.id.iv_title5, "field 'iv_title5'", ImageView.class);
    target.tv_studyonce_more = Utils.findRequiredViewAsType(source, R.id.tv_studyonce_more, "field 'tv_studyonce_more'", TextView.class);
    target.studyRecycler = Utils.findRequiredViewAsType(source, R.id.studyOnce_Recycler, "field 'studyRecycler'", MyRecyclerView.class);
    target.iv_title11 = Utils.findRequiredViewAsType(source, R.id.iv_title11, "field 'iv_title11'", ImageView.class);
    target.tv_title11 = Utils.findRequiredViewAsType(source, R.id.tv_title11, "field 'tv_title11'", TextView.class);
    target.iv_title12 = Utils.findRequiredViewAsType(source, R.id.iv_title12, "field 'iv_title12'", ImageView.class);
    target.tv_title12 = Utils.findRequiredViewAsType(source, R.id.tv_title12, "field 'tv_title12'", TextView.class);
    target.iv_title13 = Utils.findRequiredViewAsType(source, R.id.iv_title13, "field 'iv_title13'", ImageView.class);
    target.tv_title13 = Utils.findRequiredViewAsType(source, R.id.tv_title13, "field 'tv_title13'", TextView.class);
    target.iv_title14 = Utils.findRequiredViewAsType(source, R.id.iv_title14, "field 'iv_title14'", ImageView.class);
    target.tv_title14 = Utils.findRequiredViewAsType(source, R.id.tv_title14, "field 'tv_title14'", TextView.class);
    target.iv_title15 = Utils.findRequiredViewAsType(source, R.id.iv_title15, "field 'iv_title15'", ImageView.class);
    target.tv_title15 = Utils.findRequiredViewAsType(source, R.id.tv_title15, "field 'tv_title15'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tv_title5'", TextView.class);
    target.tv_offline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tv_offline'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.icon_11 = Utils.findRequiredViewAsType(source, R.id.icon_11, "field 'icon_11'", LinearLayout.class);
    target.icon_12 = Utils.findRequiredViewAsType(source, R.id.icon_12, "field 'icon_12'", LinearLayout.class);
    target.icon_13 = Utils.findRequiredViewAsType(source, R.id.icon_13, "field 'icon_13'", LinearLayout.class);
    target.icon_14 = Utils.findRequiredViewAsType(source, R.id.icon_14, "field 'icon_14'", LinearLayout.class);
    target.icon_15 = Utils.findRequiredViewAsType(source, R.id.icon_15, "field 'icon_15'", LinearLayout.class);
    target.layout_medicine_move = Utils.findRequiredViewAsType(source, R.id.layout_medicine_move, "field 'layout_medicine_move'", LinearLayout.class);
    target.oneday_live_Recycler = Utils.findRequiredViewAsType(source, R.id.oneday_live_Recycler, "field 'oneday_live_Recycler'", MyRecyclerView.class);
    target.layout_live = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layout_live'", LinearLayout.class);
  }

  /**
   * Clears every reference the constructor set. The stored target is copied to a local and the
   * field is nulled before any views are cleared, so a second call finds null and throws instead
   * of repeating the work. Overrides must call this method, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each line here mirrors one assignment in the constructor. A view bound there without a
    // matching null here would leave the fragment holding that view after unbind.
    target.banner = null;
    target.layoutTitle = null;
    target.ll_news = null;
    target.iv_jilu = null;
    target.iv_news = null;
    target.mIvBodyAdd = null;
    target.re_public = null;
    target.rv_home = null;
    target.re_information = null;
    target.public_more = null;
    target.information_more = null;
    target.tv_search = null;
    target.mRefreshLayout = null;
    target.scroll_view = null;
    target.tv_oneday_live_more = null;
    target.studyOnceLy = null;
    target.icon_1 = null;
    target.icon_2 = null;
    target.icon_3 = null;
    target.mLlOffLine = null;
    target.icon_5 = null;
    target.iv_title1 = null;
    target.iv_title2 = null;
    target.iv_title3 = null;
    target.mIvOffLine = null;
    target.iv_title5 = null;
    target.tv_studyonce_more = null;
    target.studyRecycler = null;
    target.iv_title11 = null;
    target.tv_title11 = null;
    target.iv_title12 = null;
    target.tv_title12 = null;
    target.iv_title13 = null;
    target.tv_title13 = null;
    target.iv_title14 = null;
    target.tv_title14 = null;
    target.iv_title15 = null;
    target.tv_title15 = null;
    target.tv_title2 = null;
    target.tv_title1 = null;
    target.tv_title5 = null;
    target.tv_offline = null;
    target.tv_title3 = null;
    target.icon_11 = null;
    target.icon_12 = null;
    target.icon_13 = null;
    target.icon_14 = null;
    target.icon_15 = null;
    target.layout_medicine_move = null;
    target.oneday_live_Recycler = null;
    target.layout_live = null;
  }
}
