/*
 * Binds the result screen's views into PayStateActivity's fields by id and wires up its two
 * buttons. The constructor looks up each required view, throwing if an id is missing or has the
 * wrong type. It attaches click handlers that forward to the activity's onClick. unbind reverses
 * all of this, clearing every field and listener, and can run only once.
 */
package com.pelvevik.juxiangyuan.activity.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class PayStateActivity_ViewBinding implements Unbinder {
  private PayStateActivity target;

  /**
   * Kept only so unbind can detach the next-button listener; view7f090422 does the same for the
   * free button.
   */
  private View view7f090452;

  private View view7f090422;

  @UiThread
  public PayStateActivity_ViewBinding(PayStateActivity target) {
    // Uses the window's decor view as the root for finding views, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStateActivity_ViewBinding(final PayStateActivity target, View source) {
    this.target = target;

    View view;
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.re_teacher = Utils.findRequiredViewAsType(source, R.id.re_teacher, "field 're_teacher'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onClick'");
    view7f090452 = view;
    // The debouncing wrapper drops rapid repeat taps, so a quick double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free, "method 'onClick'");
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.tv_title = null;
    target.tv_order_name = null;
    target.tv_order_price = null;
    target.tv_pay_type = null;
    target.tv_next = null;
    target.ll_more = null;
    target.re_teacher = null;

    view7f090452.setOnClickListener(null);
    view7f090452 = null;
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
  }
}
