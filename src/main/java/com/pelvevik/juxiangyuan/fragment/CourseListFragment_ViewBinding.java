/*
 * Butter Knife style binding that finds the two sort TextViews and the RecyclerView in
 * CourseListFragment's view and assigns them to its package-visible fields. unbind clears all
 * three fields.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class CourseListFragment_ViewBinding implements Unbinder {
    private CourseListFragment target;

    @UiThread
    public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view id is missing or has another type. This makes a
        // layout mismatch fail at bind time rather than on first use.
        target.positive_sequence = Utils.findRequiredViewAsType(source, R.id.positive_sequence, "field 'positive_sequence'", TextView.class);
        target.inverted_order = Utils.findRequiredViewAsType(source, R.id.inverted_order, "field 'inverted_order'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseListFragment target = this.target;
        // A second unbind call throws because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.positive_sequence = null;
        target.inverted_order = null;
        target.recycler_view = null;
    }
}
