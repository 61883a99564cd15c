/*
 * Wires `MyTeamActivity`'s view fields and click handling. The constructor finds each required
 * view by id and casts it into the activity's field. It attaches debouncing click listeners on
 * three views, each forwarding to `target.onClick`. `unbind` reverses all of this once: it nulls
 * the fields, detaches the listeners, and throws if called a second time.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`, and its null value is what marks the bindings as already cleared.
   */
  private MyTeamActivity target;

  /**
   * The clickable views are kept here so `unbind` can remove their listeners after the activity's
   * fields are nulled.
   */
  private View llTeamView;

  private View tvNumView;

  private View tvCopyNextView;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent. The description string names the field and
    // method so the error points at the binding.
    view = Utils.findRequiredView(source, R.id.ll_team, "field 'll_team' and method 'onClick'");
    target.ll_team = Utils.castView(view, R.id.ll_team, "field 'll_team'", LinearLayout.class);
    llTeamView = view;
    // ButterKnife's `DebouncingOnClickListener` drops repeat clicks that arrive before the
    // previous one has been handled, then calls `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", CircularImage.class);
    target.iv_my_cover = Utils.findRequiredViewAsType(source, R.id.iv_my_cover, "field 'iv_my_cover'", CircularImage.class);
    target.tv_recommender = Utils.findRequiredViewAsType(source, R.id.tv_recommender, "field 'tv_recommender'", TextView.class);
    target.team_num = Utils.findRequiredViewAsType(source, R.id.team_num, "field 'team_num'", TextView.class);
    target.tv_three_sum = Utils.findRequiredViewAsType(source, R.id.tv_three_sum, "field 'tv_three_sum'", TextView.class);
    target.tv_subordinate_sum = Utils.findRequiredViewAsType(source, R.id.tv_subordinate_sum, "field 'tv_subordinate_sum'", TextView.class);
    target.tv_net_sum = Utils.findRequiredViewAsType(source, R.id.tv_net_sum, "field 'tv_net_sum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onClick'");
    target.tv_num = Utils.castView(view, R.id.tv_num, "field 'tv_num'", TextView.class);
    tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.re_team = Utils.findRequiredViewAsType(source, R.id.re_team, "field 're_team'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    // `tv_copy_next` has no field in the activity, only a click listener, so nothing is cast or
    // assigned here.
    view = Utils.findRequiredView(source, R.id.tv_copy_next, "method 'onClick'");
    tvCopyNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second call finds `target` already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_team = null;
    target.iv_cover = null;
    target.iv_my_cover = null;
    target.tv_recommender = null;
    target.team_num = null;
    target.tv_three_sum = null;
    target.tv_subordinate_sum = null;
    target.tv_net_sum = null;
    target.tv_num = null;
    target.re_team = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.ll_null = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    tvCopyNextView.setOnClickListener(null);
    tvCopyNextView = null;
  }
}
