/*
 * Binds the four annotated view fields of AddressBookActivity to views found by id, and clears
 * them again. The one-argument constructor searches the activity window's decor view. Each lookup
 * is required, so a layout without toplayout, et_search, viewpager or stv_invite throws at bind
 * time rather than leaving a field null. unbind nulls the fields and can succeed only once.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyViewPager;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
    this.target = target;

    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", MyViewPager.class);
    target.mStvInvite = Utils.findRequiredViewAsType(source, R.id.stv_invite, "field 'mStvInvite'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookActivity target = this.target;
    // target is set to null just below. A second unbind therefore fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleView = null;
    target.mEtSearch = null;
    target.mViewPager = null;
    target.mStvInvite = null;
  }
}
