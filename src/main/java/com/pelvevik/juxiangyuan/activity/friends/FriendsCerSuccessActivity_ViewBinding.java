/*
 * Butter Knife binding for FriendsCerSuccessActivity. The constructor finds each required view
 * under a root view by id, checks its type and assigns it to the activity's package-private field.
 * unbind clears those fields and the stored target so the views can be released. The binding can
 * be cleared once only.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class FriendsCerSuccessActivity_ViewBinding implements Unbinder {
  private FriendsCerSuccessActivity target;

  @UiThread
  public FriendsCerSuccessActivity_ViewBinding(FriendsCerSuccessActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsCerSuccessActivity_ViewBinding(FriendsCerSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view has a different type.
    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", RelativeLayout.class);
    target.mStvBack = Utils.findRequiredViewAsType(source, R.id.stv_back, "field 'mStvBack'", SuperTextView.class);
    target.mStvLook = Utils.findRequiredViewAsType(source, R.id.stv_look, "field 'mStvLook'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsCerSuccessActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleView = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.tv_phone = null;
    target.mStvBack = null;
    target.mStvLook = null;
  }
}
