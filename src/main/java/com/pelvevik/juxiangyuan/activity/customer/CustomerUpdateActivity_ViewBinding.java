/*
 * Connects each view field of CustomerUpdateActivity to its view in a layout, and later clears
 * those fields again. The constructors look up seventeen required views by id, cast each one to
 * its declared type and store it on the activity. unbind drops the activity reference and nulls
 * the same fields, so it may run only once per binding.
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

public class CustomerUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private CustomerUpdateActivity target;

  /**
   * Binds against the window's decor view, so each id is searched across the whole content the
   * activity has set; the layout must already be set, or the required lookups fail.
   */
  @UiThread
  public CustomerUpdateActivity_ViewBinding(CustomerUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description naming the field, which ButterKnife puts into its exception
   * if the id is absent or the view is not of the requested class. Binding stops at the first such
   * failure, leaving later fields unset.
   */
  @UiThread
  public CustomerUpdateActivity_ViewBinding(CustomerUpdateActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.add_name = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'add_name'", EditText.class);
    target.add_phone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'add_phone'", EditText.class);
    target.add_shopname = Utils.findRequiredViewAsType(source, R.id.add_shopname, "field 'add_shopname'", EditText.class);
    target.add_location = Utils.findRequiredViewAsType(source, R.id.add_location, "field 'add_location'", TextView.class);
    target.add_address = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'add_address'", TextView.class);
    target.hint_tag = Utils.findRequiredViewAsType(source, R.id.hint_tag, "field 'hint_tag'", LinearLayout.class);
    target.customer_tag_layout = Utils.findRequiredViewAsType(source, R.id.customer_tag_layout, "field 'customer_tag_layout'", LinearLayout.class);
    target.customer_tag_lx = Utils.findRequiredViewAsType(source, R.id.customer_tag_lx, "field 'customer_tag_lx'", TextView.class);
    target.customer_tag_jb = Utils.findRequiredViewAsType(source, R.id.customer_tag_jb, "field 'customer_tag_jb'", TextView.class);
    target.customer_tag_zt = Utils.findRequiredViewAsType(source, R.id.customer_tag_zt, "field 'customer_tag_zt'", TextView.class);
    target.shopnimg_layout = Utils.findRequiredViewAsType(source, R.id.shopnimg_layout, "field 'shopnimg_layout'", RelativeLayout.class);
    target.shoptop_img = Utils.findRequiredViewAsType(source, R.id.shoptop_img, "field 'shoptop_img'", ImageView.class);
    target.detele_icon = Utils.findRequiredViewAsType(source, R.id.detele_icon, "field 'detele_icon'", ImageView.class);
    // The field name differs from the layout id here: the view with id gridView is stored in
    // mGridView as a YGridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", YGridView.class);
    target.add_remarks = Utils.findRequiredViewAsType(source, R.id.add_remarks, "field 'add_remarks'", EditText.class);
    target.commit_layout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'commit_layout'", RelativeLayout.class);
  }

  /**
   * Reads and clears target first, so a repeated call throws instead of nulling the fields twice.
   * This list must stay in step with the constructor so that no view outlives the binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.add_name = null;
    target.add_phone = null;
    target.add_shopname = null;
    target.add_location = null;
    target.add_address = null;
    target.hint_tag = null;
    target.customer_tag_layout = null;
    target.customer_tag_lx = null;
    target.customer_tag_jb = null;
    target.customer_tag_zt = null;
    target.shopnimg_layout = null;
    target.shoptop_img = null;
    target.detele_icon = null;
    target.mGridView = null;
    target.add_remarks = null;
    target.commit_layout = null;
  }
}
