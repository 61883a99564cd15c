/*
 * Butter Knife style binding that looks up the course RecyclerView in the inflated view and stores
 * it on CourseLearningFragment, then clears that field on unbind.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class CourseLearningFragment_ViewBinding implements Unbinder {
    private CourseLearningFragment target;

    @UiThread
    public CourseLearningFragment_ViewBinding(CourseLearningFragment target, View source) {
        this.target = target;

        target.courseRecyView = Utils.findRequiredViewAsType(source, R.id.course_recy_view, "field 'courseRecyView'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseLearningFragment target = this.target;
        // unbind can run only once: the first call nulls target, so a second call throws instead
        // of touching a detached fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseRecyView = null;
    }
}
