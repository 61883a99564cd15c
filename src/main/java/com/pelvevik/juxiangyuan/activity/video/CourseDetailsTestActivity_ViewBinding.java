/*
 * Looks up each view that CourseDetailsTestActivity keeps as a field, stores it into that
 * activity, and sends clicks on ten of those views to the activity's one onClick(View). Every
 * lookup is required and throws when an id is absent or has the wrong type, so binding must happen
 * after the activity's layout is set. unbind() undoes the work: it clears the activity's 24 view
 * fields and removes the ten click listeners, and it may run only once per instance.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;

public class CourseDetailsTestActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set in the constructor and cleared by unbind(), which also uses it to
     * tell whether the bindings are still live.
     */
    private CourseDetailsTestActivity target;

    /**
     * Each of these ten fields keeps the raw view that got a click listener, so unbind() can
     * detach that listener after the activity's typed field has already been nulled.
     */
    private View courseTryView;
    private View ivBackView;
    private View tvCollectionView;
    private View tvShareView;
    private View tvShare2View;
    private View tvShare1View;
    private View ivMembersView;
    private View llTeacherView;
    private View tvPhoneView;
    private View llNextView;

    /**
     * Searches the window's decor view, so the whole content of the activity is covered; call it
     * only after setContentView has run, or the required lookups fail.
     */
    @UiThread
    public CourseDetailsTestActivity_ViewBinding(CourseDetailsTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailsTestActivity_ViewBinding(final CourseDetailsTestActivity target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
        target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
        target.course_num = Utils.findRequiredViewAsType(source, R.id.course_num, "field 'course_num'", TextView.class);
        target.course_teacher = Utils.findRequiredViewAsType(source, R.id.course_teacher, "field 'course_teacher'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        // Each clickable view is fetched once, cast to the field's type, kept in a field of this
        // class and given a listener; the label names both the field and the method, so a failed
        // lookup points at either.
        View view = Utils.findRequiredView(source, R.id.course_try, "field 'course_try' and method 'onClick'");
        target.course_try = Utils.castView(view, R.id.course_try, "field 'course_try'", TextView.class);
        courseTryView = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners and
        // re-enables it in a posted task, so a quick second tap on any of these views is dropped;
        // every listener here calls the same target.onClick, which must tell the views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
        target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
        tvCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_next and tv_for_next are only typed lookups with no listener, so this binding does
        // not send their clicks anywhere.
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.tv_for_next = Utils.findRequiredViewAsType(source, R.id.tv_for_next, "field 'tv_for_next'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share2, "field 'tv_share2' and method 'onClick'");
        target.tv_share2 = Utils.castView(view, R.id.tv_share2, "field 'tv_share2'", TextView.class);
        tvShare2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share1, "field 'tv_share1' and method 'onClick'");
        target.tv_share1 = Utils.castView(view, R.id.tv_share1, "field 'tv_share1'", TextView.class);
        tvShare1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_members, "field 'iv_members' and method 'onClick'");
        target.iv_members = Utils.castView(view, R.id.iv_members, "field 'iv_members'", ImageView.class);
        ivMembersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No cast is done here, so whatever view carries this id is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'll_teacher' and method 'onClick'");
        target.ll_teacher = Utils.castView(view, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
        llTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CommonTabLayout.class);
        target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", CircularImage.class);
        target.tv_simple = Utils.findRequiredViewAsType(source, R.id.tv_simple, "field 'tv_simple'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'onClick'");
        target.ll_next = Utils.castView(view, R.id.ll_next, "field 'll_next'", LinearLayout.class);
        llNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    }

    /**
     * Clears the references this binding put into the activity so those views no longer stay
     * reachable through it. A second call throws IllegalStateException because target is nulled
     * first, and any override must call super.
     */
    @CallSuper
    @Override
    public void unbind() {
        CourseDetailsTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 24 view fields of the activity, in the order they were bound.
        target.scrollView = null;
        target.course_name = null;
        target.course_num = null;
        target.course_teacher = null;
        target.tv_number = null;
        target.course_try = null;
        target.iv_back = null;
        target.tv_collection = null;
        target.tv_share = null;
        target.tv_next = null;
        target.tv_for_next = null;
        target.tv_share2 = null;
        target.tv_share1 = null;
        target.iv_bg = null;
        target.iv_members = null;
        target.view = null;
        target.ll_teacher = null;
        target.ll_buy = null;
        target.tab_layout = null;
        target.cv_head = null;
        target.tv_simple = null;
        target.tv_phone = null;
        target.ll_next = null;
        target.tv_type = null;

        // Listeners are removed through the stored views, not the activity fields cleared above,
        // and each stored view is nulled afterwards; this drops the anonymous listeners, which
        // hold the activity.
        courseTryView.setOnClickListener(null);
        courseTryView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCollectionView.setOnClickListener(null);
        tvCollectionView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        tvShare2View.setOnClickListener(null);
        tvShare2View = null;
        tvShare1View.setOnClickListener(null);
        tvShare1View = null;
        ivMembersView.setOnClickListener(null);
        ivMembersView = null;
        llTeacherView.setOnClickListener(null);
        llTeacherView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        llNextView.setOnClickListener(null);
        llNextView = null;
    }
}
