/*
 * Connects MyIntroduceActivity's five annotated fields to views found under a root view. This
 * binding sets no click listeners, because the activity registers its own in initView, which needs
 * btnTitleLeft and stvPublish already bound.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;

public class MyIntroduceActivity_ViewBinding implements Unbinder {
  private MyIntroduceActivity target;

  @UiThread
  public MyIntroduceActivity_ViewBinding(MyIntroduceActivity target) {
    // The window's decor view serves as the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntroduceActivity_ViewBinding(MyIntroduceActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has an unexpected type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnTitleLeft = Utils.findRequiredViewAsType(source, R.id.btn_title_left, "field 'btnTitleLeft'", RelativeLayout.class);
    target.stvPublish = Utils.findRequiredViewAsType(source, R.id.stv_publish, "field 'stvPublish'", SuperTextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntroduceActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnTitleLeft = null;
    target.stvPublish = null;
    target.rlTop = null;
    target.editContent = null;
  }
}
