/*
 * Binds the views of a live-detail screen layout into the fields of a LiveDetailToActivity and
 * wires their clicks, using ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id, stores it on the activity, and attaches debouncing click listeners that all forward
 * to the activity's single onClick method. References to the clickable views are kept here so that
 * unbind can later detach those listeners. unbind must run at most once; after it, every bound
 * activity field is null.
 */
package com.pelvevik.juxiangyuan.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pelvevik.juxiangyuan.R;

public class LiveDetailToActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private LiveDetailToActivity target;

  /**
   * These raw view references exist only so unbind can remove listeners; tv_dire and tv_crown have
   * no activity field, so their entries here are the only handle to them.
   */
  private View llNextView;

  private View tvShareView;

  private View tvShareCardView;

  private View llFreeView;

  private View tvDireView;

  private View tvCrownView;

  @UiThread
  public LiveDetailToActivity_ViewBinding(LiveDetailToActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailToActivity_ViewBinding(final LiveDetailToActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // given class; the quoted description is what that error message names.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tv_begin_time'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CommonTabLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_for_next = Utils.findRequiredViewAsType(source, R.id.tv_for_next, "field 'tv_for_next'", TextView.class);
    // Clickable views are found once as plain View, then cast into the activity field, kept
    // locally, and given a listener, so one lookup serves all three uses.
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'onClick'");
    target.ll_next = Utils.castView(view, R.id.ll_next, "field 'll_next'", LinearLayout.class);
    llNextView = view;
    // Every listener calls the same target.onClick, so that method must tell the views apart,
    // typically by v.getId(); the debouncing base class drops a further click that arrives before
    // the previous one is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_card, "field 'tv_share_card' and method 'onClick'");
    target.tv_share_card = Utils.castView(view, R.id.tv_share_card, "field 'tv_share_card'", TextView.class);
    tvShareCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_time_d = Utils.findRequiredViewAsType(source, R.id.tv_time_d, "field 'tv_time_d'", TextView.class);
    target.tv_time_h = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tv_time_h'", TextView.class);
    target.tv_time_m = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tv_time_m'", TextView.class);
    target.tv_time_s = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tv_time_s'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_free, "field 'll_free' and method 'onClick'");
    target.ll_free = Utils.castView(view, R.id.ll_free, "field 'll_free'", LinearLayout.class);
    llFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.tv_buy_num = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tv_buy_num'", TextView.class);
    // tv_dire (and tv_crown below) is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_dire, "method 'onClick'");
    tvDireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crown, "method 'onClick'");
    tvCrownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailToActivity target = this.target;
    // A second unbind fails here rather than silently touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity before clearing its fields, so this object no longer keeps it
    // reachable.
    this.target = null;

    // Nulling each field lets the activity release its view references once unbound.
    target.iv_bg = null;
    target.tv_state = null;
    target.ll_state = null;
    target.tv_title = null;
    target.tv_count = null;
    target.tv_look_num = null;
    target.tv_begin_time = null;
    target.tab_layout = null;
    target.tv_next = null;
    target.tv_for_next = null;
    target.ll_next = null;
    target.tv_share = null;
    target.tv_share_card = null;
    target.tv_time_d = null;
    target.tv_time_h = null;
    target.tv_time_m = null;
    target.tv_time_s = null;
    target.ll_free = null;
    target.ll_buy = null;
    target.tv_buy_num = null;

    // Each anonymous listener captures target, so removing it keeps the views from holding the
    // activity after unbind.
    llNextView.setOnClickListener(null);
    llNextView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvShareCardView.setOnClickListener(null);
    tvShareCardView = null;
    llFreeView.setOnClickListener(null);
    llFreeView = null;
    tvDireView.setOnClickListener(null);
    tvDireView = null;
    tvCrownView.setOnClickListener(null);
    tvCrownView = null;
  }
}
