/*
 * Binds the annotated views of VipPayActivity by looking up each id in a source view and assigning
 * it to the matching field. A lookup fails if a required view is missing or has the wrong type.
 * unbind reverses the binding by clearing every field and the stored target.
 */
package com.pelvevik.juxiangyuan.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class VipPayActivity_ViewBinding implements Unbinder {
    private VipPayActivity target;

    @UiThread
    public VipPayActivity_ViewBinding(VipPayActivity target) {
        // With no source given, the views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipPayActivity_ViewBinding(VipPayActivity target, View source) {
        this.target = target;

        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.pay_content = Utils.findRequiredViewAsType(source, R.id.pay_content, "field 'pay_content'", TextView.class);
        target.iv_v = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'iv_v'", ImageView.class);
        target.pay_ali = Utils.findRequiredViewAsType(source, R.id.pay_ali, "field 'pay_ali'", TextView.class);
        target.pay_wechat = Utils.findRequiredViewAsType(source, R.id.pay_wechat, "field 'pay_wechat'", TextView.class);
        target.pay_card = Utils.findRequiredViewAsType(source, R.id.pay_card, "field 'pay_card'", TextView.class);
        target.pay_free = Utils.findRequiredViewAsType(source, R.id.pay_free, "field 'pay_free'", TextView.class);
        // free_view is bound as a plain View, so no type check is made for it.
        target.free_view = Utils.findRequiredView(source, R.id.free_view, "field 'free_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VipPayActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_price = null;
        target.pay_content = null;
        target.iv_v = null;
        target.pay_ali = null;
        target.pay_wechat = null;
        target.pay_card = null;
        target.pay_free = null;
        target.free_view = null;
    }
}
