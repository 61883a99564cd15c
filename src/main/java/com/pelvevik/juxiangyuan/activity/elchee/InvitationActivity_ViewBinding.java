/*
 * Butter Knife binding for InvitationActivity: the constructor finds the two image fields and both
 * click views under the given root, failing if any id is absent, and routes clicks on
 * tv_level_rules and tv_next to the activity's onClick. The click views are kept in fields so
 * unbind can detach their listeners and release every reference.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class InvitationActivity_ViewBinding implements Unbinder {
    private InvitationActivity target;

    private View view7f0908be;
    private View view7f0908ec;

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // Uses the window's decor view as the root, so it can only find the views after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
        target.iv_hongbao = Utils.findRequiredViewAsType(source, R.id.iv_hongbao, "field 'iv_hongbao'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_level_rules, "method 'onClick'");
        view7f0908be = view;
        // A click that follows another too quickly is dropped, so a double tap opens one dialog or
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        view7f0908ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_title = null;
        target.iv_hongbao = null;

        view7f0908be.setOnClickListener(null);
        view7f0908be = null;
        view7f0908ec.setOnClickListener(null);
        view7f0908ec = null;

    }
}
