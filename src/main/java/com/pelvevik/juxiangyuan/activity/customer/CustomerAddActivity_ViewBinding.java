/*
 * Binds the views of the customer-add screen to fields of a CustomerAddActivity and later releases
 * them. The constructor looks up each required view under a root view, checks its type and stores
 * it in the matching activity field. unbind then detaches the activity and nulls every one of
 * those fields, and it can succeed only once for each binding.
 */
package com.pelvevik.juxiangyuan.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.YGridView;

public class CustomerAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. It is null afterwards, which is how a second unbind is
   * detected.
   */
  private CustomerAddActivity target;

  @UiThread
  public CustomerAddActivity_ViewBinding(CustomerAddActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAddActivity_ViewBinding(CustomerAddActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the view tree or the
    // view has another type. A layout change that drops or retypes any of these views therefore
    // breaks construction.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.add_name = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'add_name'", EditText.class);
    target.add_phone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'add_phone'", EditText.class);
    target.add_shopname = Utils.findRequiredViewAsType(source, R.id.add_shopname, "field 'add_shopname'", EditText.class);
    target.add_location = Utils.findRequiredViewAsType(source, R.id.add_location, "field 'add_location'", TextView.class);
    target.add_address = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'add_address'", TextView.class);
    target.add_tag = Utils.findRequiredViewAsType(source, R.id.add_tag, "field 'add_tag'", LinearLayout.class);
    target.hint_tag = Utils.findRequiredViewAsType(source, R.id.hint_tag, "field 'hint_tag'", TextView.class);
    target.customer_tag_layout = Utils.findRequiredViewAsType(source, R.id.customer_tag_layout, "field 'customer_tag_layout'", LinearLayout.class);
    target.customer_tag_lx = Utils.findRequiredViewAsType(source, R.id.customer_tag_lx, "field 'customer_tag_lx'", TextView.class);
    target.customer_tag_jb = Utils.findRequiredViewAsType(source, R.id.customer_tag_jb, "field 'customer_tag_jb'", TextView.class);
    target.customer_tag_zt = Utils.findRequiredViewAsType(source, R.id.customer_tag_zt, "field 'customer_tag_zt'", TextView.class);
    // The field name and the view id differ here, so renaming either one means updating this line
    // to match.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", YGridView.class);
    target.add_remarks = Utils.findRequiredViewAsType(source, R.id.add_remarks, "field 'add_remarks'", EditText.class);
    target.commit_layout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'commit_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled makes a repeated unbind throw instead of
    // running twice.
    this.target = null;

    target.iv_back = null;
    target.add_name = null;
    target.add_phone = null;
    target.add_shopname = null;
    target.add_location = null;
    target.add_address = null;
    target.add_tag = null;
    target.hint_tag = null;
    target.customer_tag_layout = null;
    target.customer_tag_lx = null;
    target.customer_tag_jb = null;
    target.customer_tag_zt = null;
    target.mGridView = null;
    target.add_remarks = null;
    target.commit_layout = null;
  }
}
