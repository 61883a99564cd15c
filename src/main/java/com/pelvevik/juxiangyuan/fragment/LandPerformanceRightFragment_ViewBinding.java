/*
 * Connects the fragment's two view fields to views in its layout: the constructor finds each by id
 * in the source view and casts it to the field's type, and unbind later sets both fields back to
 * null.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;

public class LandPerformanceRightFragment_ViewBinding implements Unbinder {
    private LandPerformanceRightFragment target;

    @UiThread
    public LandPerformanceRightFragment_ViewBinding(LandPerformanceRightFragment target, View source) {
        this.target = target;

        target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.re_order, "field 'mRvOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandPerformanceRightFragment target = this.target;
        // The target reference is cleared first, so a second unbind fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvOrder = null;
        target.refreshLayout = null;
    }
}
