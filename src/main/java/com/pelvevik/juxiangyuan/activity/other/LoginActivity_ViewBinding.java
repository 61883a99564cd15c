/*
 * Connects each view field of a LoginActivity to the view with the matching id under a root view,
 * and later disconnects them. The binding holds the activity in target from construction until
 * unbind. unbind marks the binding as spent and nulls every field it set, so the two steps must
 * happen in that order and unbind can run only once.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private LoginActivity target;

  /**
   * Searches the activity window's decor view, so the content view must already be set or every
   * required lookup fails.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds each id under source and casts the view to the field's type. A missing id or a view of
   * another type makes the lookup throw, and the quoted text names the field in that error. Fields
   * are assigned directly on the activity, so they cannot be private there.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.re_pass = Utils.findRequiredViewAsType(source, R.id.re_pass, "field 're_pass'", RelativeLayout.class);
    target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    target.iv_pass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'iv_pass'", ImageView.class);
    target.re_code = Utils.findRequiredViewAsType(source, R.id.re_code, "field 're_code'", RelativeLayout.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.re_code1 = Utils.findRequiredViewAsType(source, R.id.re_code1, "field 're_code1'", RelativeLayout.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btn_get_code = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.tv_noid = Utils.findRequiredViewAsType(source, R.id.tv_noid, "field 'tv_noid'", TextView.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.re_pass1 = Utils.findRequiredViewAsType(source, R.id.re_pass1, "field 're_pass1'", RelativeLayout.class);
    // The field name ivAgree differs from its id iv_agree, so renaming either one means updating
    // this line.
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.tv_yinshi = Utils.findRequiredViewAsType(source, R.id.tv_yinshi, "field 'tv_yinshi'", TextView.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before the fields makes any second unbind fail here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference set in the constructor, one line per field, so the activity no
    // longer reaches its views after unbinding.
    target.re_pass = null;
    target.tv_pass = null;
    target.iv_pass = null;
    target.re_code = null;
    target.tv_code = null;
    target.iv_code = null;
    target.et_phone = null;
    target.ll_code = null;
    target.et_phone1 = null;
    target.et_password = null;
    target.re_code1 = null;
    target.et_code = null;
    target.btn_get_code = null;
    target.btn_login = null;
    target.tv_noid = null;
    target.tv_forget = null;
    target.iv_wechat = null;
    target.iv_state = null;
    target.re_pass1 = null;
    target.ivAgree = null;
    target.tv_yinshi = null;
    target.tv_agreement = null;
  }
}
