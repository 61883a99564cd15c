/*
 * Binds ElcheeShareActivity's views and click handlers from a root view, and unbind reverses the
 * binding. The constructor looks up each required view by id and casts it to the field's type; it
 * fails with the quoted field name if the view is missing or has another type. tv_copy, iv_cancel,
 * ll_next and tv_link all send their clicks to the activity's single onClick through debouncing
 * listeners. The clickable views are kept in private fields only so that unbind can detach their
 * listeners.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public class ElcheeShareActivity_ViewBinding implements Unbinder {
  private ElcheeShareActivity target;

  private View viewivcancel;

  private View viewllnext;

  private View viewtvlink;

  private View viewtvcopy;

  @UiThread
  public ElcheeShareActivity_ViewBinding(ElcheeShareActivity target) {
    // The one-argument form binds against the activity's window decor view, so it must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElcheeShareActivity_ViewBinding(final ElcheeShareActivity target, View source) {
    this.target = target;

    View view;
    target.iv_introduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'iv_introduce'", ImageView.class);
    target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", MyRecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", AVLoadingIndicatorView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    // tv_copy is both a field and a click source, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    viewtvcopy = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    // iv_cancel, ll_next and tv_link have no fields; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    viewivcancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onClick'");
    viewllnext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onClick'");
    viewtvlink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElcheeShareActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners stops the views and the listeners from keeping
    // the activity reachable after unbinding.
    target.iv_introduce = null;
    target.re_search = null;
    target.load = null;
    target.tv_title = null;
    target.ll_buy = null;
    target.tv_copy = null;
    target.tv_next = null;

    viewivcancel.setOnClickListener(null);
    viewivcancel = null;
    viewllnext.setOnClickListener(null);
    viewllnext = null;
    viewtvlink.setOnClickListener(null);
    viewtvlink = null;
    viewtvcopy.setOnClickListener(null);
    viewtvcopy = null;
  }
}
