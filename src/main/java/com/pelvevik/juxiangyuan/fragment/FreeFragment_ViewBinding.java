/*
 * Butter Knife binding that looks up the fragment's three views by ID in the inflated layout and
 * writes them into its fields. unbind clears those fields again and can run only once per binding.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class FreeFragment_ViewBinding implements Unbinder {
  private FreeFragment target;

  @UiThread
  public FreeFragment_ViewBinding(FreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is missing or its view has another type, so the
    // layout must contain all three views.
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
    target.rv_cover = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'rv_cover'", RoundedImageView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_choice = null;
    target.rv_cover = null;
    target.ll_null = null;
  }
}
