/*
 * Binds MyLevelActivity's progress views, images, avatars and level text fields from a view tree,
 * and routes clicks on the rules text to the activity's onClick. The one-argument constructor uses
 * the activity window's decor view as that tree. unbind clears every bound field and the click
 * listener. It may run only once: a second call throws.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.CircularProgressView;

public class MyLevelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means bindings were already
   * cleared.
   */
  private MyLevelActivity target;

  /**
   * Keeps the rules text view so unbind can detach the listener installed on it.
   */
  private View view7f0801c8;

  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    // Looks views up from the whole window, so every id below must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception carrying the quoted description when the id is missing
    // or the view is not of the requested class, so a layout edit that drops or retypes a view
    // breaks binding at startup rather than leaving a null field.
    target.cpv_1 = Utils.findRequiredViewAsType(source, R.id.cpv_1, "field 'cpv_1'", CircularProgressView.class);
    target.cpv_2 = Utils.findRequiredViewAsType(source, R.id.cpv_2, "field 'cpv_2'", CircularProgressView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.iv_level1 = Utils.findRequiredViewAsType(source, R.id.iv_level1, "field 'iv_level1'", ImageView.class);
    target.iv_level2 = Utils.findRequiredViewAsType(source, R.id.iv_level2, "field 'iv_level2'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", CircularImage.class);
    target.cv_head1 = Utils.findRequiredViewAsType(source, R.id.cv_head1, "field 'cv_head1'", CircularImage.class);
    target.tv_level1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'tv_level1'", TextView.class);
    target.tv_level2 = Utils.findRequiredViewAsType(source, R.id.tv_level2, "field 'tv_level2'", TextView.class);
    target.tv_level3 = Utils.findRequiredViewAsType(source, R.id.tv_level3, "field 'tv_level3'", TextView.class);
    target.tv_level11 = Utils.findRequiredViewAsType(source, R.id.tv_level11, "field 'tv_level11'", TextView.class);
    target.tv_level22 = Utils.findRequiredViewAsType(source, R.id.tv_level22, "field 'tv_level22'", TextView.class);
    target.tv_level33 = Utils.findRequiredViewAsType(source, R.id.tv_level33, "field 'tv_level33'", TextView.class);
    target.tv_my_level = Utils.findRequiredViewAsType(source, R.id.tv_my_level, "field 'tv_my_level'", TextView.class);
    // Only the view is needed here, not a typed field; the description names the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_level_rules, "method 'onClick'");
    view7f0801c8 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, then forwards the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLevelActivity target = this.target;
    // Guards against double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target first, so a later call hits the guard above.
    this.target = null;

    target.cpv_1 = null;
    target.cpv_2 = null;
    target.iv_level = null;
    target.iv_level1 = null;
    target.iv_level2 = null;
    target.tv_number = null;
    target.tv_invite = null;
    target.cv_head = null;
    target.cv_head1 = null;
    target.tv_level1 = null;
    target.tv_level2 = null;
    target.tv_level3 = null;
    target.tv_level11 = null;
    target.tv_level22 = null;
    target.tv_level33 = null;
    target.tv_my_level = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
  }
}
