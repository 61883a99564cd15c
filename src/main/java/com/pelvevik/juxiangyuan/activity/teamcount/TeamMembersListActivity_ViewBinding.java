/*
 * Connects each @BindView field of TeamMembersListActivity to its view in a given view tree and
 * later clears those references. The one-argument constructor searches the activity window's decor
 * view, so it must be used after the layout is set.
 */
package com.pelvevik.juxiangyuan.activity.teamcount;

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

public class TeamMembersListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private TeamMembersListActivity target;

  @UiThread
  public TeamMembersListActivity_ViewBinding(TeamMembersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMembersListActivity_ViewBinding(TeamMembersListActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. A missing view or a wrong
    // type throws an exception whose message uses the quoted field description, so these ids must
    // stay in step with the layout.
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
    TeamMembersListActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released. Any later use of them, such as a click
    // reaching onClick, would throw a NullPointerException.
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
