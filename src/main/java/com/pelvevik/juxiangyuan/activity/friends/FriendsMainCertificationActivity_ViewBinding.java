/*
 * Binds the activity's annotated view fields to views looked up by ID and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root; each lookup throws, naming the field, if the view is absent or has
 * the wrong type. unbind may run once, since a second call finds target already null and throws.
 */
package com.pelvevik.juxiangyuan.activity.friends;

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

public class FriendsMainCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set during construction; null afterwards marks the bindings as cleared.
   */
  private FriendsMainCertificationActivity target;

  @UiThread
  public FriendsMainCertificationActivity_ViewBinding(FriendsMainCertificationActivity target) {
    // The decor view is the window's root, so every view of the content layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsMainCertificationActivity_ViewBinding(FriendsMainCertificationActivity target,
                                                      View source) {
    this.target = target;

    // Each ID must exist in the layout set in onCreate, or construction fails at the first missing
    // view.
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", TopTitleView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'edUserName'", EditText.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", LinearLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", YGridView.class);
    target.stvSubmit = Utils.findRequiredViewAsType(source, R.id.stv_submit, "field 'stvSubmit'", SuperTextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mLlArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'mLlArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsMainCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    // Clearing the fields leaves the activity with no references to the bound views.
    target.toplayout = null;
    target.tvDes = null;
    target.tvInfo = null;
    target.edUserName = null;
    target.llUserName = null;
    target.edName = null;
    target.llName = null;
    target.mGridView = null;
    target.stvSubmit = null;
    target.mTvArea = null;
    target.mLlArea = null;
  }
}
