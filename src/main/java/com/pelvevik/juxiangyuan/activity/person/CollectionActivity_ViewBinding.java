/*
 * Connects the view fields of CollectionActivity to the widgets in its layout, and later
 * disconnects them. The constructor looks up each widget by resource id under one root view and
 * stores it in the matching activity field. unbind sets those same fields back to null so the
 * activity stops holding its views. The binding has to be built after the activity's content view
 * is set, and unbind works only once.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs and is null afterwards. A second unbind call checks
     * this field to detect that it came too late.
     */
    private CollectionActivity target;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // Uses the window's decor view as the lookup root. Every id below must therefore already
        // be in the content view set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted text names the field in that error message.
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutoLoadRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
        target.re_bottom = Utils.findRequiredViewAsType(source, R.id.re_bottom, "field 're_bottom'", RelativeLayout.class);
        target.delete_all = Utils.findRequiredViewAsType(source, R.id.delete_all, "field 'delete_all'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind call throws
        // instead of clearing the fields a second time.
        this.target = null;

        target.tv_all = null;
        target.tv_course = null;
        target.tv_change = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.iv_back = null;
        target.tv_sub_title = null;
        target.re_bottom = null;
        target.delete_all = null;
        target.tv_delete = null;
        target.ll_null = null;
    }
}
