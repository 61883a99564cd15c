/*
 * Binds PreferentialDetailsActivity's course page to its fields. It uses the same layout ids as
 * the course detail binding, adds tv_time, tv_qian and tv_price, and has no tv_phone. Nine views
 * are clickable and all report to the activity's onClick(View) through debounced listeners, and
 * each is also stored in a private viewXxx field. unbind clears the activity's fields, then uses
 * those private copies to remove the listeners, and it refuses a second call.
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

public class PreferentialDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; a null value is how unbind knows it has
   * already run.
   */
  private PreferentialDetailsActivity target;

  /**
   * These private copies exist only for unbind: by the time listeners are removed, the activity
   * fields that point at the same views have been set to null.
   */
  private View viewivback;

  private View viewtvcollection;

  private View viewivmembers;

  private View viewtvshare;

  private View viewtvshare1;

  private View viewtvshare2;

  private View viewllnext;

  private View viewcoursetry;

  private View viewllteacher;

  /**
   * Convenience form for an activity whose views live under its window's decor view; the content
   * view must be inflated before this runs.
   */
  @UiThread
  public PreferentialDetailsActivity_ViewBinding(PreferentialDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same fields can be bound from a view other than the window, as
   * long as every required id is inside it.
   */
  @UiThread
  public PreferentialDetailsActivity_ViewBinding(final PreferentialDetailsActivity target, View source) {
    this.target = target;

    // Reassigned for each clickable view, so one lookup serves the field cast, the saved copy and
    // the listener.
    View view;
    // Found as a plain View first and cast afterwards, so a type mismatch is reported against the
    // iv_back field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewivback = view;
    // The debounce flag is shared by every debounced view. A tap on back followed quickly by a tap
    // on share, before the first is dispatched, runs only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener forwards the tapped view itself, so the single handler can branch on its
        // id.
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
    target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", CircularImage.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.course_num = Utils.findRequiredViewAsType(source, R.id.course_num, "field 'course_num'", TextView.class);
    target.course_teacher = Utils.findRequiredViewAsType(source, R.id.course_teacher, "field 'course_teacher'", TextView.class);
    // course_try takes the clickable path, while course_name, course_num and course_teacher just
    // above are display-only.
    view = Utils.findRequiredView(source, R.id.course_try, "field 'course_try' and method 'onClick'");
    target.course_try = Utils.castView(view, R.id.course_try, "field 'course_try'", TextView.class);
    viewcoursetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CommonTabLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    // R.id.view is bound as a bare View, so whatever widget carries that id satisfies the type
    // check.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewtvshare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    viewtvcollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_time, tv_qian and tv_price are display-only here, with no listener and no saved copy.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_simple = Utils.findRequiredViewAsType(source, R.id.tv_simple, "field 'tv_simple'", TextView.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_for_next = Utils.findRequiredViewAsType(source, R.id.tv_for_next, "field 'tv_for_next'", TextView.class);
    // tv_share1 and tv_share2 repeat tv_share's setup, and each needs its own viewXxx field
    // because unbind detaches them one by one.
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
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // ll_teacher and ll_next are LinearLayouts used as whole-row tap targets; giving those ids to
    // another view class makes castView fail.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentialDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException here instead of clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first, so the activity no longer holds views from the old tree.
    target.iv_back = null;
    target.iv_members = null;
    target.cv_head = null;
    target.course_name = null;
    target.course_num = null;
    target.course_teacher = null;
    target.course_try = null;
    target.tab_layout = null;
    target.scrollView = null;
    target.view = null;
    target.iv_bg = null;
    target.tv_share = null;
    target.tv_collection = null;
    target.tv_time = null;
    target.ll_buy = null;
    target.tv_number = null;
    target.tv_simple = null;
    target.tv_qian = null;
    target.tv_type = null;
    target.tv_for_next = null;
    target.tv_share1 = null;
    target.tv_share2 = null;
    target.tv_next = null;
    target.tv_price = null;
    target.ll_teacher = null;
    target.ll_next = null;

    // Removal order differs from binding order, which does not matter because each view is
    // detached independently. Dropping each listener also drops the target it captured.
    viewivback.setOnClickListener(null);
    viewivback = null;
    viewtvcollection.setOnClickListener(null);
    viewtvcollection = null;
    viewivmembers.setOnClickListener(null);
    viewivmembers = null;
    viewtvshare.setOnClickListener(null);
    viewtvshare = null;
    viewtvshare1.setOnClickListener(null);
    viewtvshare1 = null;
    viewtvshare2.setOnClickListener(null);
    viewtvshare2 = null;
    viewllnext.setOnClickListener(null);
    viewllnext = null;
    viewcoursetry.setOnClickListener(null);
    viewcoursetry = null;
    viewllteacher.setOnClickListener(null);
    viewllteacher = null;
  }
}
