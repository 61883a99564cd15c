/*
 * Connects Vip3Fragment's view fields to its layout and links three clickable views to the
 * fragment's onClick, then undoes both in unbind. Each clickable view is looked up once, cast into
 * its field, and kept in a private field of this binding. It also gets a DebouncingOnClickListener
 * that forwards to target.onClick. unbind sets every fragment field and the stored target to null,
 * then removes the three listeners and drops the kept views. A second call throws
 * IllegalStateException.
 */
package com.pelvevik.juxiangyuan.fragment;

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
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class Vip3Fragment_ViewBinding implements Unbinder {
  private Vip3Fragment target;

  /**
   * Kept only so unbind can detach the listener installed here; the same holds for the two fields
   * below.
   */
  private View tvRechargeView;

  private View tvRenewalView;

  private View layouyRechargeView;

  @UiThread
  public Vip3Fragment_ViewBinding(final Vip3Fragment target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'recyclerView'", MyRecyclerView.class);
    target.rv_advert = Utils.findRequiredViewAsType(source, R.id.rv_advert, "field 'rv_advert'", MyRecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircularImage.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_advert = Utils.findRequiredViewAsType(source, R.id.tv_advert, "field 'tv_advert'", TextView.class);
    // One local is reused for each clickable view. The untyped result is kept for listener
    // removal, while castView checks the type before filling the typed field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
    target.tv_recharge = Utils.castView(view, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    tvRechargeView = view;
    // The debouncing listener lets one click through and drops further clicks until it re-enables
    // itself on the main thread, so a fast double tap opens the payment screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tv_no_vip = Utils.findRequiredViewAsType(source, R.id.tv_no_vip, "field 'tv_no_vip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renewal, "field 'tv_renewal' and method 'onClick'");
    target.tv_renewal = Utils.castView(view, R.id.tv_renewal, "field 'tv_renewal'", TextView.class);
    tvRenewalView = view;
    // Renewal gets the same forwarding as recharge, and the fragment's switch tells the two apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layouy_recharge, "field 'layouy_recharge' and method 'onClick'");
    target.layouy_recharge = Utils.castView(view, R.id.layouy_recharge, "field 'layouy_recharge'", LinearLayout.class);
    layouyRechargeView = view;
    // The whole recharge row forwards to the same onClick, which treats it exactly like the
    // recharge text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Vip3Fragment target = this.target;
    // Checked first, so a second unbind fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.recyclerView = null;
    target.rv_advert = null;
    target.iv_head = null;
    target.tv_name = null;
    target.iv_vip = null;
    target.tv_vip = null;
    target.tv_time = null;
    target.tv_advert = null;
    target.tv_recharge = null;
    target.tv_ok = null;
    target.tv_no_vip = null;
    target.tv_renewal = null;
    target.img_head = null;
    target.layouy_recharge = null;
    target.iv_back = null;

    // The kept view references still point at the views, so the listeners can be removed here even
    // though the fragment's fields are already null.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvRenewalView.setOnClickListener(null);
    tvRenewalView = null;
    layouyRechargeView.setOnClickListener(null);
    layouyRechargeView = null;
  }
}
