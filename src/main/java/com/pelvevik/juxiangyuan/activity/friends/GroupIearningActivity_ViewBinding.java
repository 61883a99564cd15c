/*
 * Binds GroupIearningActivity's views from a layout tree and wires the praise and share rows to
 * its onViewClicked method; unbind reverses both. The two row views are also kept here, because
 * unbind must detach their click listeners after the activity's fields are cleared.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.CustomJzvd;

public class GroupIearningActivity_ViewBinding implements Unbinder {
    private GroupIearningActivity target;

    /**
     * Row views whose listeners unbind removes; they are kept separately from the activity's
     * fields.
     */
    private View layoutZanView;
    private View layoutShareView;

    @UiThread
    public GroupIearningActivity_ViewBinding(GroupIearningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupIearningActivity_ViewBinding(final GroupIearningActivity target, View source) {
        this.target = target;

        View view;
        target.customJzvd = Utils.findRequiredViewAsType(source, R.id.customJzvd, "field 'customJzvd'", CustomJzvd.class);
        target.course_content = Utils.findRequiredViewAsType(source, R.id.course_content, "field 'course_content'", WebView.class);
        target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
        // The layout_zan view is fetched untyped first, so the same instance can be cast to
        // LinearLayout for the field and also given the click listener.
        view = Utils.findRequiredView(source, R.id.layout_zan, "field 'layoutZan' and method 'onViewClicked'");
        target.layoutZan = Utils.castView(view, R.id.layout_zan, "field 'layoutZan'", LinearLayout.class);
        layoutZanView = view;
        // Butterknife's debouncing listener ignores a second click that arrives before the first
        // has been dispatched. It then forwards the view to onViewClicked, which switches on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
        target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
        layoutShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupIearningActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customJzvd = null;
        target.course_content = null;
        target.imgZan = null;
        target.tvZanNum = null;
        target.layoutZan = null;
        target.layoutShare = null;

        // Removes the listeners, which hold the activity, so the views no longer keep it
        // reachable.
        layoutZanView.setOnClickListener(null);
        layoutZanView = null;
        layoutShareView.setOnClickListener(null);
        layoutShareView = null;
    }
}
