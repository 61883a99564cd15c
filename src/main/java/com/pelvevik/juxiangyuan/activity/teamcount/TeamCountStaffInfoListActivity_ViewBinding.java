/*
 * Binds the views of the single-staff sign-in screen to the fields of a
 * TeamCountStaffInfoListActivity, and clears them again. The constructor looks up each field's
 * view by resource id in a root view. unbind releases the activity and nulls every field it set,
 * and it may run only once per binding.
 */
package com.pelvevik.juxiangyuan.activity.teamcount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class TeamCountStaffInfoListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the binding is already cleared.
   */
  private TeamCountStaffInfoListActivity target;

  @UiThread
  public TeamCountStaffInfoListActivity_ViewBinding(TeamCountStaffInfoListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamCountStaffInfoListActivity_ViewBinding(TeamCountStaffInfoListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and names the field
    // in the error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    // The map field is bound from R.id.map, and mRefreshLayout below from R.id.refresh_layout.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.teamcount_head = Utils.findRequiredViewAsType(source, R.id.teamcount_head, "field 'teamcount_head'", RoundedImageView.class);
    target.teamcount_name = Utils.findRequiredViewAsType(source, R.id.teamcount_name, "field 'teamcount_name'", TextView.class);
    target.teamcount_time_num = Utils.findRequiredViewAsType(source, R.id.teamcount_time_num, "field 'teamcount_time_num'", TextView.class);
    target.sign_list_view = Utils.findRequiredViewAsType(source, R.id.sign_list_view, "field 'sign_list_view'", LinearLayout.class);
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamCountStaffInfoListActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is nulled again, so the activity keeps no references to these
    // views.
    target.iv_back = null;
    target.time_layout = null;
    target.time_text = null;
    target.mapView = null;
    target.teamcount_head = null;
    target.teamcount_name = null;
    target.teamcount_time_num = null;
    target.sign_list_view = null;
    target.re_choice = null;
    target.mRefreshLayout = null;
    target.ll_null = null;
  }
}
