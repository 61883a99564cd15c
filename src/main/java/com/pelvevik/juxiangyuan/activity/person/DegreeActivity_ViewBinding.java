/*
 * Connects the view fields of DegreeActivity to the widgets in its layout, and later disconnects
 * them. The constructor looks up each widget by resource id under a root view, checks its type,
 * and stores it in the activity field. unbind nulls the same fields so the activity no longer
 * holds its views. The binding has to be built after the activity's content view is set, because
 * the default root is the window's decor view.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.RatingBar;

public class DegreeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    private DegreeActivity target;

    @UiThread
    public DegreeActivity_ViewBinding(DegreeActivity target) {
        // Looks up views from the decor view, so every id below must be in the layout already set
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DegreeActivity_ViewBinding(DegreeActivity target, View source) {
        this.target = target;

        // Throws if cv_head is missing or is not a CircularImage. The quoted field name appears in
        // that error.
        target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", CircularImage.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_degree = Utils.findRequiredViewAsType(source, R.id.iv_degree, "field 'iv_degree'", ImageView.class);
        target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
        target.rb_level = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'rb_level'", RatingBar.class);
        target.iv_other = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'iv_other'", ImageView.class);
        target.integral_today = Utils.findRequiredViewAsType(source, R.id.integral_today, "field 'integral_today'", TextView.class);
        target.time_today = Utils.findRequiredViewAsType(source, R.id.time_today, "field 'time_today'", TextView.class);
        target.integral_month = Utils.findRequiredViewAsType(source, R.id.integral_month, "field 'integral_month'", TextView.class);
        target.time_month = Utils.findRequiredViewAsType(source, R.id.time_month, "field 'time_month'", TextView.class);
        target.integral_total = Utils.findRequiredViewAsType(source, R.id.integral_total, "field 'integral_total'", TextView.class);
        target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
        // The list widget is a MyRecyclerView. DegreeActivity later gives it a layout manager and
        // an adapter.
        target.re_degree = Utils.findRequiredViewAsType(source, R.id.re_degree, "field 're_degree'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DegreeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so calling unbind again throws rather than silently
        // repeating the work.
        this.target = null;

        // Nulling every field releases the activity's references to its views. After this, the
        // activity must not touch them.
        target.cv_head = null;
        target.tv_name = null;
        target.iv_degree = null;
        target.iv_level = null;
        target.rb_level = null;
        target.iv_other = null;
        target.integral_today = null;
        target.time_today = null;
        target.integral_month = null;
        target.time_month = null;
        target.integral_total = null;
        target.tv_rule = null;
        target.re_degree = null;
    }
}
