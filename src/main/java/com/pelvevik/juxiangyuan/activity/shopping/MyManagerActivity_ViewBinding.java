/*
 * Connects the views of the MyManagerActivity layout to that activity's fields, and clears them
 * again on unbind. The constructor looks up each view by id under a source view. By default that
 * source is the window's decor view. If any view is missing or has the wrong class, the
 * constructor throws. unbind may be called only once, because a second call throws.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class MyManagerActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the activity while the bindings are live. unbind sets it to null, and that null is
     * what marks the bindings as cleared.
     */
    private MyManagerActivity target;

    @UiThread
    public MyManagerActivity_ViewBinding(MyManagerActivity target) {
        // The search starts at the decor view, which contains everything setContentView installed,
        // so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyManagerActivity_ViewBinding(MyManagerActivity target, View source) {
        this.target = target;

        target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
        target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views are nulled, so a repeated unbind fails at the
        // check above instead of quietly running twice.
        this.target = null;

        target.topTitleView = null;
        target.riv_icon = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_call = null;
    }
}
