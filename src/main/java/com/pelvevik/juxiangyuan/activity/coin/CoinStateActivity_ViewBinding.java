/*
 * Connects CoinStateActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it, then gives
 * both buttons a debouncing listener that forwards to onClick. unbind reverses this by clearing
 * every field and detaching both listeners, and it may run only once per binding.
 */
package com.pelvevik.juxiangyuan.activity.coin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;

public class CoinStateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private CoinStateActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's button field has
   * been nulled.
   */
  private View viewRight;

  private View viewLeft;

  @UiThread
  public CoinStateActivity_ViewBinding(CoinStateActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinStateActivity_ViewBinding(final CoinStateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type, and the message names the field.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.llYxb = Utils.findRequiredViewAsType(source, R.id.ll_yxb, "field 'llYxb'", LinearLayout.class);
    target.llSfk = Utils.findRequiredViewAsType(source, R.id.ll_sfk, "field 'llSfk'", LinearLayout.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_right, "field 'stv_right' and method 'onClick'");
    target.stv_right = Utils.castView(view, R.id.stv_right, "field 'stv_right'", SuperTextView.class);
    viewRight = view;
    // DebouncingOnClickListener drops a click that arrives before its shared flag is reset on the
    // main thread, so quick repeated taps on either button do not both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_left, "field 'stv_left' and method 'onClick'");
    target.stv_left = Utils.castView(view, R.id.stv_left, "field 'stv_left'", SuperTextView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_time_timing = Utils.findRequiredViewAsType(source, R.id.tv_time_timing, "field 'tv_time_timing'", TextView.class);
    target.ll_time_timing = Utils.findRequiredViewAsType(source, R.id.ll_time_timing, "field 'll_time_timing'", LinearLayout.class);
    target.ll_zffs = Utils.findRequiredViewAsType(source, R.id.ll_zffs, "field 'll_zffs'", LinearLayout.class);
    target.tv_pay_type_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_status, "field 'tv_pay_type_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinStateActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.tv_title = null;
    target.tv_order_name = null;
    target.tv_order_price = null;
    target.tv_pay_type = null;
    target.llYxb = null;
    target.llSfk = null;
    target.tv_pay_money = null;
    target.stv_right = null;
    target.stv_left = null;
    target.tv_time_timing = null;
    target.ll_time_timing = null;
    target.ll_zffs = null;
    target.tv_pay_type_status = null;

    // The listeners are removed through the kept view references, because the target's button
    // fields were nulled just above.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
