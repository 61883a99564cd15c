/*
 * Wires CourseDetailsActivity's course page views to its fields and routes taps on ten of them to
 * the activity's single onClick(View). Each clickable view is found once, cast into its field and
 * also kept in a private viewXxx field, because unbind needs those references to remove the
 * listeners after the activity's own fields are cleared. Display-only views are just looked up.
 * The binding holds its target until unbind, which may run only once; a second call throws.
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

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check there uses it to detect a repeated
   * call.
   */
  private CourseDetailsActivity target;

  /**
   * Each viewXxx field holds the same object as one clickable activity field. It is kept here so
   * unbind can detach the listener without reading the activity's fields, which are already null
   * by then.
   */
  private View viewivback;

  private View viewllnext;

  private View viewtvshare;

  private View viewtvshare1;

  private View viewivmembers;

  private View viewtvshare2;

  private View viewtvphone;

  private View viewtvcollection;

  private View viewllteacher;

  private View viewcoursetry;

  /**
   * Roots the lookup at the window's decor view, so the activity must have set its content view
   * first; otherwise every required lookup fails.
   */
  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so the view given the listener is the same one
    // cast into the field.
    View view;
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // The description names both the field and the onClick method, so a missing iv_back reports
    // both bindings in its exception.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewivback = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run the
    // re-enable it posts, so a fast double tap runs onClick once. Every clickable view here uses
    // the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same target.onClick and pass the tapped view, so its id can
        // tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_members, "field 'iv_members' and method 'onClick'");
    target.iv_members = Utils.castView(view, R.id.iv_members, "field 'iv_members'", ImageView.class);
    viewivmembers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cv_head must be the project's CircularImage class, not a plain ImageView, or the typed
    // lookup fails.
    target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", CircularImage.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.course_num = Utils.findRequiredViewAsType(source, R.id.course_num, "field 'course_num'", TextView.class);
    target.tv_simple = Utils.findRequiredViewAsType(source, R.id.tv_simple, "field 'tv_simple'", TextView.class);
    target.course_teacher = Utils.findRequiredViewAsType(source, R.id.course_teacher, "field 'course_teacher'", TextView.class);
    // The id is scroll_view while the field is scrollView, so renaming either one must keep this
    // mapping in step.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // course_try is both shown text and a tap target, so it is bound through the listener path
    // rather than a plain typed lookup.
    view = Utils.findRequiredView(source, R.id.course_try, "field 'course_try' and method 'onClick'");
    target.course_try = Utils.castView(view, R.id.course_try, "field 'course_try'", TextView.class);
    viewcoursetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_for_next = Utils.findRequiredViewAsType(source, R.id.tv_for_next, "field 'tv_for_next'", TextView.class);
    // The three share views, tv_share, tv_share1 and tv_share2, each get their own listener and
    // their own viewXxx field, and all end in the same handler.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewtvshare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share1, "field 'tv_share1' and method 'onClick'");
    target.tv_share1 = Utils.castView(view, R.id.tv_share1, "field 'tv_share1'", TextView.class);
    viewtvshare1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share2, "field 'tv_share2' and method 'onClick'");
    target.tv_share2 = Utils.castView(view, R.id.tv_share2, "field 'tv_share2'", TextView.class);
    viewtvshare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the reference to flyco's CommonTabLayout is stored; no tabs or listener are set on it
    // here.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    viewtvphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    viewtvcollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'll_teacher' and method 'onClick'");
    target.ll_teacher = Utils.castView(view, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    viewllteacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'onClick'");
    target.ll_next = Utils.castView(view, R.id.ll_next, "field 'll_next'", LinearLayout.class);
    viewllnext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field named view is bound to R.id.view as a bare View, so any widget with that id passes
    // the type check.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // Reading target into a local and nulling the field first makes this guard reject every call
    // after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references means it no longer holds views from the old tree.
    target.iv_bg = null;
    target.iv_back = null;
    target.iv_members = null;
    target.cv_head = null;
    target.course_name = null;
    target.course_num = null;
    target.tv_simple = null;
    target.course_teacher = null;
    target.scrollView = null;
    target.tv_number = null;
    target.course_try = null;
    target.tv_next = null;
    target.tv_for_next = null;
    target.tv_share = null;
    target.tv_share1 = null;
    target.tv_share2 = null;
    target.tab_layout = null;
    target.tv_phone = null;
    target.tv_type = null;
    target.tv_collection = null;
    target.ll_buy = null;
    target.ll_teacher = null;
    target.ll_next = null;
    target.view = null;

    // Listeners are removed through the saved viewXxx copies because the matching activity fields
    // are already null. Each anonymous listener also captured the final target, so removing it
    // releases that reference too.
    viewivback.setOnClickListener(null);
    viewivback = null;
    viewllnext.setOnClickListener(null);
    viewllnext = null;
    viewtvshare.setOnClickListener(null);
    viewtvshare = null;
    viewtvshare1.setOnClickListener(null);
    viewtvshare1 = null;
    viewivmembers.setOnClickListener(null);
    viewivmembers = null;
    viewtvshare2.setOnClickListener(null);
    viewtvshare2 = null;
    viewtvphone.setOnClickListener(null);
    viewtvphone = null;
    viewtvcollection.setOnClickListener(null);
    viewtvcollection = null;
    viewllteacher.setOnClickListener(null);
    viewllteacher = null;
    viewcoursetry.setOnClickListener(null);
    viewcoursetry = null;
  }
}
