/*
 * Implements ButterKnife's Unbinder for MarkLuckyInfoActivity. The constructors look up each
 * annotated view by id and assign it to the matching activity field, and unbind later clears those
 * fields. The one-argument constructor searches the activity's decor view, so it must run after
 * setContentView or the required lookups fail.
 */
package com.pelvevik.juxiangyuan.activity.luckydraw.markinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class MarkLuckyInfoActivity_ViewBinding implements Unbinder {
  private MarkLuckyInfoActivity target;

  @UiThread
  public MarkLuckyInfoActivity_ViewBinding(MarkLuckyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkLuckyInfoActivity_ViewBinding(MarkLuckyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. The quoted field name appears in that error message.
    target.awardNameTv = Utils.findRequiredViewAsType(source, R.id.awardName, "field 'awardNameTv'", TextView.class);
    target.priseNoTv = Utils.findRequiredViewAsType(source, R.id.priseNo, "field 'priseNoTv'", TextView.class);
    target.awardDesTv = Utils.findRequiredViewAsType(source, R.id.awardDes, "field 'awardDesTv'", TextView.class);
    target.copyTv = Utils.findRequiredViewAsType(source, R.id.copy_tv, "field 'copyTv'", TextView.class);
    target.prisedateTv = Utils.findRequiredViewAsType(source, R.id.prisedate, "field 'prisedateTv'", TextView.class);
    target.prisecontact = Utils.findRequiredViewAsType(source, R.id.prisecontact, "field 'prisecontact'", TextView.class);
    target.contactcopyTv = Utils.findRequiredViewAsType(source, R.id.contactcopy_tv, "field 'contactcopyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkLuckyInfoActivity target = this.target;
    // Because the first call nulls target, a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awardNameTv = null;
    target.priseNoTv = null;
    target.awardDesTv = null;
    target.copyTv = null;
    target.prisedateTv = null;
    target.prisecontact = null;
    target.contactcopyTv = null;
  }
}
