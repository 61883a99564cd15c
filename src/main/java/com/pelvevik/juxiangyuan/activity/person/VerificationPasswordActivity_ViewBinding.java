/*
 * Looks up the password field, the hint text and the next button by id and assigns them to
 * VerificationPasswordActivity's fields; unbind reverses this. Without a given root view, the
 * lookups run against the activity window's decor view. Each lookup throws if the id is missing or
 * the view has another type. A second unbind throws, because the first call clears the target
 * reference.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class VerificationPasswordActivity_ViewBinding implements Unbinder {
  private VerificationPasswordActivity target;

  @UiThread
  public VerificationPasswordActivity_ViewBinding(VerificationPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationPasswordActivity_ViewBinding(VerificationPasswordActivity target,
      View source) {
    this.target = target;

    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches a repeated call.
    this.target = null;

    target.et_password = null;
    target.tv_content = null;
    target.btn_next = null;
  }
}
