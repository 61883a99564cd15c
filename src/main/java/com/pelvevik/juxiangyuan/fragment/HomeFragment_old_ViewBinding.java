/*
 * Connects a HomeFragment_old to its inflated layout in the same way. The constructor looks up
 * each view by id under the root view and writes it into the fragment's fields, and unbind nulls
 * those fields again and drops its link to the fragment. Every field is cast to a widget type
 * except one, which is taken as a plain View. Several ids here, such as R.id.scroll_view and
 * R.id.refresh_layout, also appear in HomeFragment's binding but must be different widget classes.
 * Each fragment therefore needs a layout that matches its own binding.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;

public class HomeFragment_old_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value marks the bindings as cleared
   * and makes a repeated unbind throw.
   */
  private HomeFragment_old target;

  /**
   * Must run on the main thread, per the annotation. Every id below must exist under source with
   * the stated class. Otherwise the lookup throws IllegalStateException, and the quoted field name
   * appears in the message.
   */
  @UiThread
  public HomeFragment_old_ViewBinding(HomeFragment_old target, View source) {
    // Assigned before the lookups. A failure partway through leaves the fragment with only the
    // fields bound on the lines above the failing one.
    this.target = target;

    // The fragment's fields are assigned directly, so none of them can be private.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Requires an ObservableScrollView under R.id.scroll_view. HomeFragment's binding reads the
    // same id as an AutoLoadScrollView, so one layout cannot pass both type checks.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ObservableScrollView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'layoutTitle'", LinearLayout.class);
    target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'll_news'", LinearLayout.class);
    target.iv_news = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'iv_news'", ImageView.class);
    // This is only an existence check. findRequiredView returns the view without checking its
    // class, so any widget at R.id.view is accepted and the field holds it as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.re_preferential = Utils.findRequiredViewAsType(source, R.id.re_preferential, "field 're_preferential'", MyRecyclerView.class);
    target.re_new = Utils.findRequiredViewAsType(source, R.id.re_new, "field 're_new'", MyRecyclerView.class);
    target.re_teacher = Utils.findRequiredViewAsType(source, R.id.re_teacher, "field 're_teacher'", MyRecyclerView.class);
    target.re_public = Utils.findRequiredViewAsType(source, R.id.re_public, "field 're_public'", MyRecyclerView.class);
    target.re_package = Utils.findRequiredViewAsType(source, R.id.re_package, "field 're_package'", MyRecyclerView.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", MyRecyclerView.class);
    target.ll_live_more = Utils.findRequiredViewAsType(source, R.id.ll_live_more, "field 'll_live_more'", LinearLayout.class);
    target.ll_live = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'll_live'", LinearLayout.class);
    target.preferential_more = Utils.findRequiredViewAsType(source, R.id.preferential_more, "field 'preferential_more'", TextView.class);
    target.re_information = Utils.findRequiredViewAsType(source, R.id.re_information, "field 're_information'", MyRecyclerView.class);
    target.new_more = Utils.findRequiredViewAsType(source, R.id.new_more, "field 'new_more'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.public_more = Utils.findRequiredViewAsType(source, R.id.public_more, "field 'public_more'", TextView.class);
    target.box_more = Utils.findRequiredViewAsType(source, R.id.box_more, "field 'box_more'", TextView.class);
    target.teacher_more = Utils.findRequiredViewAsType(source, R.id.teacher_more, "field 'teacher_more'", TextView.class);
    target.information_more = Utils.findRequiredViewAsType(source, R.id.information_more, "field 'information_more'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rl_clock = Utils.findRequiredViewAsType(source, R.id.rl_clock, "field 'rl_clock'", RelativeLayout.class);
    target.tv_clock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tv_clock'", TextView.class);
    target.iv_clock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'iv_clock'", ImageView.class);
    target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
    target.ll_acupoint = Utils.findRequiredViewAsType(source, R.id.ll_acupoint, "field 'll_acupoint'", LinearLayout.class);
    target.ll_tongue = Utils.findRequiredViewAsType(source, R.id.ll_tongue, "field 'll_tongue'", LinearLayout.class);
    target.ll_medicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'll_medicine'", LinearLayout.class);
    target.ll_prescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'll_prescription'", LinearLayout.class);
    // Here a MySwipeRefreshLayout is required under R.id.refresh_layout, whereas HomeFragment's
    // binding asks for a SmartRefreshLayout under the same id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    // The loading indicator must be an AVLoadingIndicatorView. A different view type at R.id.load
    // fails when the fragment is bound.
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", AVLoadingIndicatorView.class);
    target.icon_1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon_1'", LinearLayout.class);
    // mLlTopLive is read from R.id.icon_top_live, and mIvTopLive below from R.id.iv_top_live.
    // These field names do not follow their ids, so a rename on either side must also be made
    // here.
    target.mLlTopLive = Utils.findRequiredViewAsType(source, R.id.icon_top_live, "field 'mLlTopLive'", LinearLayout.class);
    target.icon_2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon_2'", LinearLayout.class);
    target.icon_3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon_3'", LinearLayout.class);
    target.icon_4 = Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'icon_4'", LinearLayout.class);
    // Bound from the same R.id.icon_offlin as in HomeFragment's binding, and it must be a
    // LinearLayout in both.
    target.mLlOffLine = Utils.findRequiredViewAsType(source, R.id.icon_offlin, "field 'mLlOffLine'", LinearLayout.class);
    target.icon_5 = Utils.findRequiredViewAsType(source, R.id.icon_5, "field 'icon_5'", LinearLayout.class);
    target.ll_package = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'll_package'", LinearLayout.class);
    target.iv_title1 = Utils.findRequiredViewAsType(source, R.id.iv_title1, "field 'iv_title1'", ImageView.class);
    target.mIvTopLive = Utils.findRequiredViewAsType(source, R.id.iv_top_live, "field 'mIvTopLive'", ImageView.class);
    target.iv_title2 = Utils.findRequiredViewAsType(source, R.id.iv_title2, "field 'iv_title2'", ImageView.class);
    target.iv_title3 = Utils.findRequiredViewAsType(source, R.id.iv_title3, "field 'iv_title3'", ImageView.class);
    target.mIvOffLine = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'mIvOffLine'", ImageView.class);
    target.iv_title4 = Utils.findRequiredViewAsType(source, R.id.iv_title4, "field 'iv_title4'", ImageView.class);
    target.iv_title5 = Utils.findRequiredViewAsType(source, R.id.iv_title5, "field 'iv_title5'", ImageView.class);
    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_1ive_more = Utils.findRequiredViewAsType(source, R.id.tv_1ive_more, "field 'tv_1ive_more'", TextView.class);
    target.iv_live = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'iv_live'", ImageView.class);
    // The only rounded image in this binding. R.id.riv_img has to be a RoundedImageView, not a
    // plain ImageView.
    target.riv_img = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'riv_img'", RoundedImageView.class);
    target.ll_live_all = Utils.findRequiredViewAsType(source, R.id.ll_live_all, "field 'll_live_all'", LinearLayout.class);
  }

  /**
   * Drops every view reference the constructor stored. The fragment is taken into a local and the
   * field is cleared first, so a second call throws "Bindings already cleared." instead of
   * clearing again. Overrides must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment_old target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // One null per assignment in the constructor, in the same order. Any view bound above without
    // a line here would stay reachable from the fragment after unbind.
    target.banner = null;
    target.scroll_view = null;
    target.layoutTitle = null;
    target.ll_news = null;
    target.iv_news = null;
    target.view = null;
    target.re_preferential = null;
    target.re_new = null;
    target.re_teacher = null;
    target.re_public = null;
    target.re_package = null;
    target.rv_home = null;
    target.ll_live_more = null;
    target.ll_live = null;
    target.preferential_more = null;
    target.re_information = null;
    target.new_more = null;
    target.tv_num = null;
    target.public_more = null;
    target.box_more = null;
    target.teacher_more = null;
    target.information_more = null;
    target.tv_change = null;
    target.tv_search = null;
    target.rl_clock = null;
    target.tv_clock = null;
    target.iv_clock = null;
    target.ll_book = null;
    target.ll_acupoint = null;
    target.ll_tongue = null;
    target.ll_medicine = null;
    target.ll_prescription = null;
    target.refreshLayout = null;
    target.load = null;
    target.icon_1 = null;
    target.mLlTopLive = null;
    target.icon_2 = null;
    target.icon_3 = null;
    target.icon_4 = null;
    target.mLlOffLine = null;
    target.icon_5 = null;
    target.ll_package = null;
    target.iv_title1 = null;
    target.mIvTopLive = null;
    target.iv_title2 = null;
    target.iv_title3 = null;
    target.mIvOffLine = null;
    target.iv_title4 = null;
    target.iv_title5 = null;
    target.tv_live_title = null;
    target.tv_sub_title = null;
    target.tv_time = null;
    target.tv_1ive_more = null;
    target.iv_live = null;
    target.riv_img = null;
    target.ll_live_all = null;
  }
}
