/*
 * Connects 23 view fields of CertificationActivity to views in its layout, and releases them
 * again. The one-argument constructor roots the search at the window's decor view. Every lookup is
 * required and all but one also check the view's class, so binding stops at the first id that is
 * missing or of the wrong type. unbind nulls every field that was set and can succeed only once.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;
import com.pelvevik.juxiangyuan.view.YGridView;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // With the decor view as the root, ids are found anywhere in the window, including the title
    // bar layout, and not only in a content subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name is what goes into that error message.
    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
    target.mLlTopView = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTopView'", LinearLayout.class);
    target.mStv1 = Utils.findRequiredViewAsType(source, R.id.stv_1, "field 'mStv1'", SuperTextView.class);
    target.mStv2 = Utils.findRequiredViewAsType(source, R.id.stv_2, "field 'mStv2'", SuperTextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // findRequiredView returns a plain View and does no class check, so mView only needs the id to
    // exist.
    target.mView = Utils.findRequiredView(source, R.id.view5, "field 'mView'");
    target.mLlPage1 = Utils.findRequiredViewAsType(source, R.id.ll_page1, "field 'mLlPage1'", LinearLayout.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
    target.mEdUserName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'mEdUserName'", EditText.class);
    target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mLlArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'mLlArea'", LinearLayout.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mEdAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'mEdAddress'", EditText.class);
    target.mStvNext = Utils.findRequiredViewAsType(source, R.id.stv_next, "field 'mStvNext'", SuperTextView.class);
    target.mLlPage2 = Utils.findRequiredViewAsType(source, R.id.ll_page2, "field 'mLlPage2'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", YGridView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mStvDown = Utils.findRequiredViewAsType(source, R.id.stv_down, "field 'mStvDown'", SuperTextView.class);
    target.mStvSubmit = Utils.findRequiredViewAsType(source, R.id.stv_submit, "field 'mStvSubmit'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // Guards against a second unbind. this.target is nulled just below, so a repeat call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be collected after unbind. This list must match
    // the constructor's list, or a field keeps its view.
    target.topTitleView = null;
    target.mLlTopView = null;
    target.mStv1 = null;
    target.mStv2 = null;
    target.mTvDes = null;
    target.mTvInfo = null;
    target.mView = null;
    target.mLlPage1 = null;
    target.mLlName = null;
    target.mEdName = null;
    target.mEdUserName = null;
    target.mLlType = null;
    target.mTvType = null;
    target.mLlArea = null;
    target.mTvArea = null;
    target.mLlAddress = null;
    target.mEdAddress = null;
    target.mStvNext = null;
    target.mLlPage2 = null;
    target.mGridView = null;
    target.mLlBottom = null;
    target.mStvDown = null;
    target.mStvSubmit = null;
  }
}
