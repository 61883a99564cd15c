/*
 * Butter Knife binding that looks up the four profile text views by ID in the inflated layout and
 * assigns them to the fragment's fields. unbind nulls them again and can run only once.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class FriendsDataFragment_ViewBinding implements Unbinder {
  private FriendsDataFragment target;

  @UiThread
  public FriendsDataFragment_ViewBinding(FriendsDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an ID is absent or its view is not a TextView, so the
    // layout has to provide all four.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsDataFragment target = this.target;
    // Calling unbind again throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.realName = null;
    target.tvSex = null;
    target.address = null;
  }
}
