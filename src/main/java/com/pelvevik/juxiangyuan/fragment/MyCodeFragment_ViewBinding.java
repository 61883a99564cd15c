/*
 * Binds iv_code from the fragment's root view and sends its clicks to MyCodeFragment.onClick
 * through a debouncing listener. unbind clears the field and the listener and may run only once.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class MyCodeFragment_ViewBinding implements Unbinder {
    private MyCodeFragment target;

    /**
     * Holds the clicked view so that unbind can detach its listener.
     */
    private View view2131297046;

    @UiThread
    public MyCodeFragment_ViewBinding(final MyCodeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClick'");
        target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
        view2131297046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCodeFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_code = null;

        view2131297046.setOnClickListener(null);
        view2131297046 = null;
    }
}
