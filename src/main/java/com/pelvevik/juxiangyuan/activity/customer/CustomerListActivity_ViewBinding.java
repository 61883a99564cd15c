/*
 * Butter Knife view binding for CustomerListActivity: the constructor finds each view by id under
 * a root view and assigns it, cast to its declared type, to the activity's matching field.
 * findRequiredViewAsType fails with an exception naming the field if a view is missing or has the
 * wrong type, so the layout must contain every bound id. unbind sets all those fields back to null
 * and may run only once.
 */
package com.pelvevik.juxiangyuan.activity.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.util.NoMenuEditText;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.customer_add_title = Utils.findRequiredViewAsType(source, R.id.customer_add_title, "field 'customer_add_title'", TextView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", NoMenuEditText.class);
    target.screen_btn = Utils.findRequiredViewAsType(source, R.id.screen_btn, "field 'screen_btn'", TextView.class);
    target.top_tag_layout = Utils.findRequiredViewAsType(source, R.id.top_tag_layout, "field 'top_tag_layout'", LinearLayout.class);
    target.top_tag_text = Utils.findRequiredViewAsType(source, R.id.top_tag_text, "field 'top_tag_text'", TextView.class);
    target.top_tag_close = Utils.findRequiredViewAsType(source, R.id.top_tag_close, "field 'top_tag_close'", ImageView.class);
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.customer_add_title = null;
    target.search_et = null;
    target.screen_btn = null;
    target.top_tag_layout = null;
    target.top_tag_text = null;
    target.top_tag_close = null;
    target.tv_main_title = null;
    target.re_choice = null;
    target.mRefreshLayout = null;
    target.ll_null = null;
  }
}
