/*
 * Binds the activity's eighteen view fields to views in the layout, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Each field is found by id and cast to its declared class by
 * Utils.findRequiredViewAsType, which puts the quoted field name in its error when the view is
 * missing or has another type. unbind nulls every field and can be called only once.
 */
package com.pelvevik.juxiangyuan.activity.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class CustomerTagActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private CustomerTagActivity target;

  @UiThread
  public CustomerTagActivity_ViewBinding(CustomerTagActivity target) {
    // Looks views up from the decor view, so the layout must already be set or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerTagActivity_ViewBinding(CustomerTagActivity target, View source) {
    this.target = target;

    // The class passed to each lookup must match the layout. All type and status views are looked
    // up as TextView, and only rb_yb, rb_zy and rb_hx as RadioButton.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rg_jb = Utils.findRequiredViewAsType(source, R.id.rg_jb, "field 'rg_jb'", RadioGroup.class);
    target.rb_wsy = Utils.findRequiredViewAsType(source, R.id.rb_wsy, "field 'rb_wsy'", TextView.class);
    target.rb_wss = Utils.findRequiredViewAsType(source, R.id.rb_wss, "field 'rb_wss'", TextView.class);
    target.rb_amd = Utils.findRequiredViewAsType(source, R.id.rb_amd, "field 'rb_amd'", TextView.class);
    target.rb_grzs = Utils.findRequiredViewAsType(source, R.id.rb_grzs, "field 'rb_grzs'", TextView.class);
    target.rb_dtyd = Utils.findRequiredViewAsType(source, R.id.rb_dtyd, "field 'rb_dtyd'", TextView.class);
    target.rb_lsyd = Utils.findRequiredViewAsType(source, R.id.rb_lsyd, "field 'rb_lsyd'", TextView.class);
    target.rb_yb = Utils.findRequiredViewAsType(source, R.id.rb_yb, "field 'rb_yb'", RadioButton.class);
    target.rb_zy = Utils.findRequiredViewAsType(source, R.id.rb_zy, "field 'rb_zy'", RadioButton.class);
    target.rb_hx = Utils.findRequiredViewAsType(source, R.id.rb_hx, "field 'rb_hx'", RadioButton.class);
    target.rb_cj = Utils.findRequiredViewAsType(source, R.id.rb_cj, "field 'rb_cj'", TextView.class);
    target.rb_ls = Utils.findRequiredViewAsType(source, R.id.rb_ls, "field 'rb_ls'", TextView.class);
    target.rb_qz = Utils.findRequiredViewAsType(source, R.id.rb_qz, "field 'rb_qz'", TextView.class);
    target.rb_yx = Utils.findRequiredViewAsType(source, R.id.rb_yx, "field 'rb_yx'", TextView.class);
    target.rb_qt = Utils.findRequiredViewAsType(source, R.id.rb_qt, "field 'rb_qt'", TextView.class);
    target.cancel_layout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancel_layout'", RelativeLayout.class);
    target.commit_layout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'commit_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets this call still null the views,
    // while any later call finds null and throws IllegalStateException.
    CustomerTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, so its bound fields are null after unbinding.
    target.iv_back = null;
    target.rg_jb = null;
    target.rb_wsy = null;
    target.rb_wss = null;
    target.rb_amd = null;
    target.rb_grzs = null;
    target.rb_dtyd = null;
    target.rb_lsyd = null;
    target.rb_yb = null;
    target.rb_zy = null;
    target.rb_hx = null;
    target.rb_cj = null;
    target.rb_ls = null;
    target.rb_qz = null;
    target.rb_yx = null;
    target.rb_qt = null;
    target.cancel_layout = null;
    target.commit_layout = null;
  }
}
