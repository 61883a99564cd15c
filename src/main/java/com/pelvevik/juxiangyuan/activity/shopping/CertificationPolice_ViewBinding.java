/*
 * Binds the title bar and status button fields of CertificationPolice from the window's decor
 * view, and clears them on unbind. Both lookups are required and typed, so a layout without
 * toplayout or stv_status, or with the wrong view class, throws while binding. unbind nulls the
 * target before the fields, so calling it twice throws.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class CertificationPolice_ViewBinding implements Unbinder {
  private CertificationPolice target;

  @UiThread
  public CertificationPolice_ViewBinding(CertificationPolice target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationPolice_ViewBinding(CertificationPolice target, View source) {
    this.target = target;

    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
    target.stv_status = Utils.findRequiredViewAsType(source, R.id.stv_status, "field 'stv_status'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationPolice target = this.target;
    // A repeat unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleView = null;
    target.stv_status = null;
  }
}
