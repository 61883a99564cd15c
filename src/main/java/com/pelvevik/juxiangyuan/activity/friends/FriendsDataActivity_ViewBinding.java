/*
 * Butter Knife binding for FriendsDataActivity. The constructor finds each required view by id,
 * checks its type and assigns it to the activity's package-private fields, including the title bar
 * parts, the avatar, the tile grid and the clickable main layout. unbind clears every one of those
 * fields and the stored target so the activity no longer holds its views. The binding is
 * single-use: a second unbind throws. The activity's own code reads these fields only after
 * binding, for example recyclerView and llMain in initView and cvHead in onSuccess.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;

public class FriendsDataActivity_ViewBinding implements Unbinder {
  private FriendsDataActivity target;

  @UiThread
  public FriendsDataActivity_ViewBinding(FriendsDataActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsDataActivity_ViewBinding(FriendsDataActivity target, View source) {
    // The target is stored so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing from the layout
    // or the view is not of the declared type.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnTitleLeft = Utils.findRequiredViewAsType(source, R.id.btn_title_left, "field 'btnTitleLeft'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", RoundedImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_img, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.stvAddress = Utils.findRequiredViewAsType(source, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsDataActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails fast even if clearing is
    // interrupted.
    this.target = null;

    target.tvMainTitle = null;
    target.tvSubTitle = null;
    target.ivBack = null;
    target.btnTitleLeft = null;
    target.titleLayout = null;
    target.cvHead = null;
    target.recyclerView = null;
    target.tvName = null;
    target.stvAddress = null;
    target.llMain = null;
  }
}
