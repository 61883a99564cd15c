/*
 * Connects CertificationSuccessActivity's annotated view fields to views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each lookup fails with an exception when a view is missing or is of another
 * type. unbind() nulls every field and may run only once.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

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

public class CertificationSuccessActivity_ViewBinding implements Unbinder {
  private CertificationSuccessActivity target;

  @UiThread
  public CertificationSuccessActivity_ViewBinding(CertificationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationSuccessActivity_ViewBinding(CertificationSuccessActivity target,
      View source) {
    // Kept so that unbind can reach the same activity's fields later.
    this.target = target;

    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mRlCall = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'mRlCall'", RelativeLayout.class);
    target.mStvBack = Utils.findRequiredViewAsType(source, R.id.stv_back, "field 'mStvBack'", SuperTextView.class);
    target.mStvLook = Utils.findRequiredViewAsType(source, R.id.stv_look, "field 'mStvLook'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationSuccessActivity target = this.target;
    // A second unbind finds target already null and throws, which guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleView = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mRlCall = null;
    target.mStvBack = null;
    target.mStvLook = null;
  }
}
