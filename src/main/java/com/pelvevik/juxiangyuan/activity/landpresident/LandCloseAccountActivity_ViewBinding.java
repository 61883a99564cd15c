/*
 * Binds LandCloseAccountActivity's five annotated view fields by id and nulls them on unbind.
 * Built from the activity alone, it searches the decor view. A missing id or a view of the wrong
 * type throws at bind time, with a message naming the field.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class LandCloseAccountActivity_ViewBinding implements Unbinder {
  private LandCloseAccountActivity target;

  @UiThread
  public LandCloseAccountActivity_ViewBinding(LandCloseAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandCloseAccountActivity_ViewBinding(LandCloseAccountActivity target, View source) {
    this.target = target;

    // Each id and view type here must stay in step with activity_land_close_account.
    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvShowDate = Utils.findRequiredViewAsType(source, R.id.tv_show_date, "field 'tvShowDate'", TextView.class);
    target.tvDateChoose = Utils.findRequiredViewAsType(source, R.id.tv_date_choose, "field 'tvDateChoose'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeat unbind throw instead of nulling the fields again.
    LandCloseAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleView = null;
    target.refreshLayout = null;
    target.tvShowDate = null;
    target.tvDateChoose = null;
    target.recyclerView = null;
  }
}
