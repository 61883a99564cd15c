/*
 * Binds the views of the sign-in record screen to fields of a SignRecordActivity and routes clicks
 * on seven views to its onViewClicked method, using ButterKnife's Unbinder contract. The
 * constructor looks up every view under a root view, stores each one in the activity and attaches
 * debounced click listeners. The object keeps the activity and the clickable views as its own
 * state, so that unbind can later clear the activity's fields and detach the listeners. Unbind may
 * run only once per binding.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class SignRecordActivity_ViewBinding implements Unbinder {
  private SignRecordActivity target;

  /**
   * Each of these seven fields keeps a view that received a click listener, so that unbind can
   * detach that listener later.
   */
  private View changeAddressClickView;

  private View chooseClickView;

  private View circleBgClickView;

  private View timeLayoutClickView;

  private View baseViewSignClickView;

  private View baseCountClickView;

  private View signPointListClickView;

  @UiThread
  public SignRecordActivity_ViewBinding(SignRecordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole
    // hierarchy can be found; the window's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignRecordActivity_ViewBinding(final SignRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one step, and is used for views
    // that only need a field.
    target.sign_layout = Utils.findRequiredViewAsType(source, R.id.sign_layout, "field 'sign_layout'", LinearLayout.class);
    target.mysignrecord_layout = Utils.findRequiredViewAsType(source, R.id.mysignrecord_layout, "field 'mysignrecord_layout'", LinearLayout.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    // For views that need both a field and a listener, the raw view is fetched first, so the same
    // instance can be cast into the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.change_address_view, "field 'changeAddressView' and method 'onViewClicked'");
    target.changeAddressView = Utils.castView(view, R.id.change_address_view, "field 'changeAddressView'", TextView.class);
    changeAddressClickView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending, so double taps don't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, so that method has to tell the sources
        // apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_view, "field 'chooseView' and method 'onViewClicked'");
    target.chooseView = Utils.castView(view, R.id.choose_view, "field 'chooseView'", TextView.class);
    chooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_bg_view, "field 'circleBgView' and method 'onViewClicked'");
    target.circleBgView = Utils.castView(view, R.id.circle_bg_view, "field 'circleBgView'", ImageView.class);
    circleBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signStatus = Utils.findRequiredViewAsType(source, R.id.sign_status, "field 'signStatus'", TextView.class);
    target.signTime = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'signTime'", TextView.class);
    target.signCountView = Utils.findRequiredViewAsType(source, R.id.sign_count_view, "field 'signCountView'", TextView.class);
    target.signImageview = Utils.findRequiredViewAsType(source, R.id.sign_imageview, "field 'signImageview'", ImageView.class);
    target.signTextview = Utils.findRequiredViewAsType(source, R.id.sign_textview, "field 'signTextview'", TextView.class);
    target.countImageview = Utils.findRequiredViewAsType(source, R.id.count_imageview, "field 'countImageview'", ImageView.class);
    target.countTextview = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextview'", TextView.class);
    target.choose_name_view = Utils.findRequiredViewAsType(source, R.id.choose_name_view, "field 'choose_name_view'", TextView.class);
    // The two map views are bound from separate ids, map and map2, into separate fields.
    target.mapView1 = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView1'", MapView.class);
    target.mapView2 = Utils.findRequiredViewAsType(source, R.id.map2, "field 'mapView2'", MapView.class);
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'time_layout' and method 'onViewClicked'");
    target.time_layout = Utils.castView(view, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
    timeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    target.teamcount_head = Utils.findRequiredViewAsType(source, R.id.teamcount_head, "field 'teamcount_head'", RoundedImageView.class);
    target.teamcount_name = Utils.findRequiredViewAsType(source, R.id.teamcount_name, "field 'teamcount_name'", TextView.class);
    target.teamcount_time_num = Utils.findRequiredViewAsType(source, R.id.teamcount_time_num, "field 'teamcount_time_num'", TextView.class);
    target.day_text = Utils.findRequiredViewAsType(source, R.id.day_text, "field 'day_text'", TextView.class);
    // These last three views are bound for clicks only: the activity gets no field for them, and
    // the helper field is the only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.base_view_sign, "method 'onViewClicked'");
    baseViewSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_count_view, "method 'onViewClicked'");
    baseCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_point_list, "method 'onViewClicked'");
    signPointListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRecordActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the activity's fields are, so a repeated call fails at the check
    // above instead of clearing the fields again.
    this.target = null;

    // Nulling every bound field drops the activity's references to views it no longer shows; after
    // this, any code in the activity that touches these fields gets null.
    target.sign_layout = null;
    target.mysignrecord_layout = null;
    target.timeView = null;
    target.addressView = null;
    target.changeAddressView = null;
    target.chooseView = null;
    target.circleBgView = null;
    target.signStatus = null;
    target.signTime = null;
    target.signCountView = null;
    target.signImageview = null;
    target.signTextview = null;
    target.countImageview = null;
    target.countTextview = null;
    target.choose_name_view = null;
    target.mapView1 = null;
    target.mapView2 = null;
    target.time_layout = null;
    target.time_text = null;
    target.re_choice = null;
    target.mRefreshLayout = null;
    target.ll_null = null;
    target.teamcount_head = null;
    target.teamcount_name = null;
    target.teamcount_time_num = null;
    target.day_text = null;

    // Each anonymous listener captures the activity, so removing it from its view breaks the link
    // from the view back to the activity, and nulling the field releases the view itself.
    changeAddressClickView.setOnClickListener(null);
    changeAddressClickView = null;
    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
    circleBgClickView.setOnClickListener(null);
    circleBgClickView = null;
    timeLayoutClickView.setOnClickListener(null);
    timeLayoutClickView = null;
    baseViewSignClickView.setOnClickListener(null);
    baseViewSignClickView = null;
    baseCountClickView.setOnClickListener(null);
    baseCountClickView = null;
    signPointListClickView.setOnClickListener(null);
    signPointListClickView = null;
  }
}
