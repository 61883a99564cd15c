/*
 * Finds each annotated view of the activity within a root view, assigns it to the matching field,
 * and sends clicks on the summary bar to onViewClicked through a debouncing listener. unbind nulls
 * those fields and removes the click listener; it can run once, and a second call throws
 * IllegalStateException.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

public class TeamSignAddressListActivity_ViewBinding implements Unbinder {
    private TeamSignAddressListActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View view7f090098;

    @UiThread
    public TeamSignAddressListActivity_ViewBinding(TeamSignAddressListActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamSignAddressListActivity_ViewBinding(final TeamSignAddressListActivity target, View source) {
        this.target = target;

        View view;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
        target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
        target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // findRequiredView throws if the id is missing from the layout, and castView then checks
        // that the view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.base_choose_view, "field 'base_choose_view' and method 'onViewClicked'");
        target.base_choose_view = Utils.castView(view, R.id.base_choose_view, "field 'base_choose_view'", LinearLayout.class);
        view7f090098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.choose_name_view = Utils.findRequiredViewAsType(source, R.id.choose_name_view, "field 'choose_name_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamSignAddressListActivity target = this.target;
        // A second unbind fails fast because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.time_layout = null;
        target.time_text = null;
        target.re_choice = null;
        target.mRefreshLayout = null;
        target.base_choose_view = null;
        target.choose_name_view = null;

        view7f090098.setOnClickListener(null);
        view7f090098 = null;
    }
}
