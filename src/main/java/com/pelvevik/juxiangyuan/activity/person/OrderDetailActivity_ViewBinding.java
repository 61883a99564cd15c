/*
 * Wires OrderDetailActivity's views and click handling from a root view. The constructor looks up
 * each required view by id, casts it into the activity's fields, and attaches debouncing click
 * listeners to the copy button and the phone row; both listeners forward to target.onClick. unbind
 * reverses this exactly once, nulling the fields and listeners so the activity no longer holds the
 * views. The one-argument constructor uses the window's decor view as the root.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can detach the copy button's listener.
   */
  private View viewtvcopy;

  /**
   * Kept only so unbind can detach the phone row's listener.
   */
  private View viewlltophone;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view contains the whole content hierarchy, so every id is searched within the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view has another type.
    // The quoted text names the field in that failure message.
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_deal_time = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tv_deal_time'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.ll_re_in = Utils.findRequiredViewAsType(source, R.id.ll_re_in, "field 'll_re_in'", LinearLayout.class);
    target.tv_concat_name = Utils.findRequiredViewAsType(source, R.id.tv_concat_name, "field 'tv_concat_name'", TextView.class);
    target.tv_concat_phone = Utils.findRequiredViewAsType(source, R.id.tv_concat_phone, "field 'tv_concat_phone'", TextView.class);
    target.tv_order_address = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tv_order_address'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    // The quoted text names the method bound to this view, for the failure message if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewtvcopy = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share the activity's single onClick, which has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_phone, "method 'onClick'");
    viewlltophone = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bg = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_order = null;
    target.tv_create_time = null;
    target.tv_pay_time = null;
    target.tv_deal_time = null;
    target.ll_address = null;
    target.ll_re_in = null;
    target.tv_concat_name = null;
    target.tv_concat_phone = null;
    target.tv_order_address = null;
    target.tv_discount = null;
    target.tv_pay = null;
    target.tv_pay_way = null;
    target.iv_type = null;

    // Clearing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    viewtvcopy.setOnClickListener(null);
    viewtvcopy = null;
    viewlltophone.setOnClickListener(null);
    viewlltophone = null;
  }
}
