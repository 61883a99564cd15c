/*
 * Binds the views of the team sign-in count screen to the fields of a TeamCountListActivity, and
 * clears them again. The constructor looks up each field's view by its resource id in a root view
 * and stores it in the activity. unbind releases the activity and nulls every field it set, and it
 * may run only once per binding.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.util.NoScrollGridView;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class TeamCountListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private TeamCountListActivity target;

  @UiThread
  public TeamCountListActivity_ViewBinding(TeamCountListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamCountListActivity_ViewBinding(TeamCountListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.team_layout = Utils.findRequiredViewAsType(source, R.id.team_layout, "field 'team_layout'", LinearLayout.class);
    target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
    target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    target.signed_layout = Utils.findRequiredViewAsType(source, R.id.signed_layout, "field 'signed_layout'", LinearLayout.class);
    target.signed_num = Utils.findRequiredViewAsType(source, R.id.signed_num, "field 'signed_num'", TextView.class);
    target.signed_text = Utils.findRequiredViewAsType(source, R.id.signed_text, "field 'signed_text'", TextView.class);
    target.notsign_layout = Utils.findRequiredViewAsType(source, R.id.notsign_layout, "field 'notsign_layout'", LinearLayout.class);
    target.notsign_num = Utils.findRequiredViewAsType(source, R.id.notsign_num, "field 'notsign_num'", TextView.class);
    target.notsign_text = Utils.findRequiredViewAsType(source, R.id.notsign_text, "field 'notsign_text'", TextView.class);
    // The field name differs from the layout id here: mapView comes from R.id.map, just as
    // mRefreshLayout below comes from R.id.refresh_layout.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.dzmanageGridView = Utils.findRequiredViewAsType(source, R.id.dzmanageGridView, "field 'dzmanageGridView'", NoScrollGridView.class);
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    target.sign_list_view = Utils.findRequiredViewAsType(source, R.id.sign_list_view, "field 'sign_list_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamCountListActivity target = this.target;
    // Because target is set to null right after this check, a second unbind call fails here
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so it no longer holds them
    // once the binding is released.
    target.iv_back = null;
    target.team_layout = null;
    target.team_text = null;
    target.time_layout = null;
    target.time_text = null;
    target.signed_layout = null;
    target.signed_num = null;
    target.signed_text = null;
    target.notsign_layout = null;
    target.notsign_num = null;
    target.notsign_text = null;
    target.mapView = null;
    target.dzmanageGridView = null;
    target.re_choice = null;
    target.mRefreshLayout = null;
    target.ll_null = null;
    target.sign_list_view = null;
  }
}
