/*
 * Connects PayOrder2Activity's annotated fields and click handlers to its layout. The constructor
 * looks up each view in source, assigns it into the activity, and gives the five clickable views
 * listeners that forward to onClick. It keeps its own references to those five views so unbind can
 * detach their listeners after clearing the activity's fields. unbind can succeed only once per
 * binding.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;

public class PayOrder2Activity_ViewBinding implements Unbinder {
  private PayOrder2Activity target;

  private View rlCb1View;

  private View rlCb2View;

  private View rlCb3View;

  private View rlCb4View;

  private View tvNextView;

  @UiThread
  public PayOrder2Activity_ViewBinding(PayOrder2Activity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrder2Activity_ViewBinding(final PayOrder2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text only labels the error message.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.pay_content = Utils.findRequiredViewAsType(source, R.id.pay_content, "field 'pay_content'", TextView.class);
    // rl_cb_1 to rl_cb_3 are both fields and click sources, while rl_cb_4 and tv_next are click
    // sources only and get no field.
    view = Utils.findRequiredView(source, R.id.rl_cb_1, "field 'rl_cb_1' and method 'onClick'");
    target.rl_cb_1 = Utils.castView(view, R.id.rl_cb_1, "field 'rl_cb_1'", RelativeLayout.class);
    rlCb1View = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, which keeps a
    // double tap on next from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cb_2, "field 'rl_cb_2' and method 'onClick'");
    target.rl_cb_2 = Utils.castView(view, R.id.rl_cb_2, "field 'rl_cb_2'", RelativeLayout.class);
    rlCb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cb_3, "field 'rl_cb_3' and method 'onClick'");
    target.rl_cb_3 = Utils.castView(view, R.id.rl_cb_3, "field 'rl_cb_3'", RelativeLayout.class);
    rlCb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_card_1, "field 'cbAlipay'", CheckBox.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_card_2, "field 'cbWechat'", CheckBox.class);
    target.cbKaMi = Utils.findRequiredViewAsType(source, R.id.cb_card_3, "field 'cbKaMi'", CheckBox.class);
    target.cbYiXueBi = Utils.findRequiredViewAsType(source, R.id.cb_card_4, "field 'cbYiXueBi'", CheckBox.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", RoundedImageView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cb_4, "method 'onClick'");
    rlCb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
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
    PayOrder2Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.pay_content = null;
    target.rl_cb_1 = null;
    target.rl_cb_2 = null;
    target.rl_cb_3 = null;
    target.cbAlipay = null;
    target.cbWechat = null;
    target.cbKaMi = null;
    target.cbYiXueBi = null;
    target.tv_pay_money = null;
    target.iv_cover = null;
    target.tv_old_price = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners that capture target.
    rlCb1View.setOnClickListener(null);
    rlCb1View = null;
    rlCb2View.setOnClickListener(null);
    rlCb2View = null;
    rlCb3View.setOnClickListener(null);
    rlCb3View = null;
    rlCb4View.setOnClickListener(null);
    rlCb4View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
