/*
 * Links NewLoginActivity's annotated view fields to views looked up by id under a root view, and
 * clears those fields again on unbind. Each lookup is required and typed, so an id missing from
 * the layout or a view of the wrong class makes binding fail at once.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
    private NewLoginActivity target;

    @UiThread
    public NewLoginActivity_ViewBinding(NewLoginActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run or the
        // lookups will not find the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewLoginActivity_ViewBinding(NewLoginActivity target, View source) {
        this.target = target;

        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", RelativeLayout.class);
        target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
        target.re_code1 = Utils.findRequiredViewAsType(source, R.id.re_code1, "field 're_code1'", RelativeLayout.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.btn_get_code = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewLoginActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind call throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to its views once the bindings are
        // released.
        target.ll_code = null;
        target.et_phone1 = null;
        target.re_code1 = null;
        target.et_code = null;
        target.btn_get_code = null;
        target.btn_login = null;
        target.iv_wechat = null;
        target.tv_agreement = null;
        target.tv_yinsi = null;
        target.checkbox = null;
    }
}
