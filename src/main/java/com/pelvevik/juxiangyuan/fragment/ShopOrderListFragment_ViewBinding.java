/*
 * Connects the four @BindView fields of ShopOrderListFragment to views in its layout. The
 * constructor finds each view by id in the source view and casts it to the field's type; unbind
 * nulls the same fields and drops the target.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.EmptyView;

public class ShopOrderListFragment_ViewBinding implements Unbinder {
    private ShopOrderListFragment target;

    @UiThread
    public ShopOrderListFragment_ViewBinding(ShopOrderListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view has another type.
        target.mTvYiXueBi = Utils.findRequiredViewAsType(source, R.id.tv_yixuebi, "field 'mTvYiXueBi'", TextView.class);
        target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFreshLayout'", SmartRefreshLayout.class);
        target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.re_order, "field 'mRvOrder'", AutoLoadRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopOrderListFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvYiXueBi = null;
        target.mReFreshLayout = null;
        target.mRvOrder = null;
        target.emptyView = null;
    }
}
