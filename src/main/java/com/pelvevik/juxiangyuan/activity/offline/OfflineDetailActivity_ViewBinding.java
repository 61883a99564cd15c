/*
 * Connects an OfflineDetailActivity to its layout: the two-argument constructor looks up each view
 * by resource id inside source, casts it and stores it in a field of the target, and gives five of
 * them a click listener that forwards to target.onClick. The raw View of each clickable one is
 * also kept in a field here so unbind can detach its listener later. unbind nulls every bound
 * field and may run only once per binding.
 */
package com.pelvevik.juxiangyuan.activity.offline;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.banner.Banner;

public class OfflineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private OfflineDetailActivity target;

  /**
   * These five fields hold the same objects as the clickable target fields, so unbind can still
   * remove their listeners after the target's fields are set to null.
   */
  private View viewIvZiliao;

  private View viewTvShareCard;

  private View viewTvShare;

  private View viewTvKefu;

  private View viewLlNext;

  @UiThread
  public OfflineDetailActivity_ViewBinding(OfflineDetailActivity target) {
    // Searches the activity window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDetailActivity_ViewBinding(final OfflineDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class, so a layout missing any of these ids fails here instead of leaving a
    // null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tv_begin_time'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.mTvNExtRight = Utils.findRequiredViewAsType(source, R.id.tv_next_right, "field 'mTvNExtRight'", TextView.class);
    target.tv_for_next = Utils.findRequiredViewAsType(source, R.id.tv_for_next, "field 'tv_for_next'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Clickable views are fetched once as a plain View and then cast, so one reference serves the
    // typed target field, the field kept here and the listener.
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'onClick'");
    target.ll_next = Utils.castView(view, R.id.ll_next, "field 'll_next'", LinearLayout.class);
    viewLlNext = view;
    // Every clickable view gets its own listener calling the same target.onClick with the clicked
    // view, so that single handler receives all five and must tell them apart from v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_card, "field 'tv_share_card' and method 'onClick'");
    target.tv_share_card = Utils.castView(view, R.id.tv_share_card, "field 'tv_share_card'", TextView.class);
    viewTvShareCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.tv_buy_num = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tv_buy_num'", TextView.class);
    target.course_content = Utils.findRequiredViewAsType(source, R.id.course_content, "field 'course_content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_ziliao, "field 'iv_ziliao' and method 'onClick'");
    target.iv_ziliao = Utils.castView(view, R.id.iv_ziliao, "field 'iv_ziliao'", ImageView.class);
    viewIvZiliao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgSrc = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'imgSrc'", ImageView.class);
    // The view with id tv_kefu is stored in the field tvPhone, so the id and the field name
    // differ.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_kefu, "field 'tvPhone'", TextView.class);
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", JZVideoPlayerStandard.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineDetailActivity target = this.target;
    // The target is read into a local and the field cleared before any work, so a repeat call
    // throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_look_num = null;
    target.tv_begin_time = null;
    target.tv_next = null;
    target.mTvNExtRight = null;
    target.tv_for_next = null;
    target.tv_address = null;
    target.ll_next = null;
    target.tv_share = null;
    target.tv_share_card = null;
    target.ll_buy = null;
    target.tv_buy_num = null;
    target.course_content = null;
    target.iv_ziliao = null;
    target.imgSrc = null;
    target.tvPhone = null;
    target.myJzvdStd = null;
    target.banner = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping a reference to it.
    viewLlNext.setOnClickListener(null);
    viewLlNext = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvShareCard.setOnClickListener(null);
    viewTvShareCard = null;
    viewIvZiliao.setOnClickListener(null);
    viewIvZiliao = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
  }
}
