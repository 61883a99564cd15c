/*
 * Binds the views of the customer-detail screen to fields of a CustomerInfoActivity and later
 * releases them. The constructor looks up each required view under a root view, checks its type
 * and assigns it to the matching activity field. unbind detaches the activity and nulls every one
 * of those fields, and it can succeed only once for each binding.
 */
package com.pelvevik.juxiangyuan.activity.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class CustomerInfoActivity_ViewBinding implements Unbinder {
  private CustomerInfoActivity target;

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity must already
    // have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type. Every view the activity uses in initView or in onSuccess must therefore exist in the
    // layout with the declared type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.customer_info_title = Utils.findRequiredViewAsType(source, R.id.customer_info_title, "field 'customer_info_title'", TextView.class);
    target.add_name = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'add_name'", TextView.class);
    target.add_phone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'add_phone'", TextView.class);
    target.add_shopname = Utils.findRequiredViewAsType(source, R.id.add_shopname, "field 'add_shopname'", TextView.class);
    target.location_layout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'location_layout'", LinearLayout.class);
    target.add_location = Utils.findRequiredViewAsType(source, R.id.add_location, "field 'add_location'", TextView.class);
    target.customer_tag_layout = Utils.findRequiredViewAsType(source, R.id.customer_tag_layout, "field 'customer_tag_layout'", LinearLayout.class);
    target.customer_tag_lx = Utils.findRequiredViewAsType(source, R.id.customer_tag_lx, "field 'customer_tag_lx'", TextView.class);
    target.customer_tag_jb = Utils.findRequiredViewAsType(source, R.id.customer_tag_jb, "field 'customer_tag_jb'", TextView.class);
    target.customer_tag_zt = Utils.findRequiredViewAsType(source, R.id.customer_tag_zt, "field 'customer_tag_zt'", TextView.class);
    target.shoptop_img = Utils.findRequiredViewAsType(source, R.id.shoptop_img, "field 'shoptop_img'", ImageView.class);
    target.add_remarks = Utils.findRequiredViewAsType(source, R.id.add_remarks, "field 'add_remarks'", TextView.class);
    target.delete_layout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'delete_layout'", RelativeLayout.class);
    // The field locationView maps to the id location_view. The activity gives this view and
    // location_layout the same click handling.
    target.locationView = Utils.findRequiredViewAsType(source, R.id.location_view, "field 'locationView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw instead of nulling the fields
    // again.
    this.target = null;

    target.iv_back = null;
    target.customer_info_title = null;
    target.add_name = null;
    target.add_phone = null;
    target.add_shopname = null;
    target.location_layout = null;
    target.add_location = null;
    target.customer_tag_layout = null;
    target.customer_tag_lx = null;
    target.customer_tag_jb = null;
    target.customer_tag_zt = null;
    target.shoptop_img = null;
    target.add_remarks = null;
    target.delete_layout = null;
    target.locationView = null;
  }
}
