/*
 * Binds CourseDetailActivity's views by id and routes taps on its two buttons to the activity's
 * onClick, which is how that method receives clicks. Each button gets a DebouncingOnClickListener,
 * which drops further taps that arrive in quick succession. Every lookup is required, so a missing
 * view or one of another type makes construction fail. unbind clears the fields and removes both
 * listeners, and a second unbind throws.
 */
package com.pelvevik.juxiangyuan.activity.integral;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
    private CourseDetailActivity target;

    /**
     * The button views are kept here so unbind can remove their listeners after the target's
     * fields have been cleared.
     */
    private View btnChangeView;
    private View btnNextView;

    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
        target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
        View view;
        // The lookup message names both the field and the method because this one view serves as
        // both.
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onClick'");
        target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", Button.class);
        btnChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_cover = null;
        target.tv_title = null;
        target.tv_sub = null;
        target.tv_integral = null;
        target.tv_price = null;
        target.tv_content = null;
        target.btn_change = null;
        target.btn_next = null;

        // The listeners are detached because they hold the activity; after this the buttons no
        // longer reach it through them.
        btnChangeView.setOnClickListener(null);
        btnChangeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
