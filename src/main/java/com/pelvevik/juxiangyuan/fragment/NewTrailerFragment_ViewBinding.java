/*
 * Looks up the views of an inflated fragment layout by resource id, stores them in the fields of
 * NewTrailerFragment, and routes taps on eight RelativeLayout rows to the fragment's single
 * onClick method. Four rows belong to a "top" tab strip and four mirror them in a second strip,
 * with each row made of a text label, an inner LinearLayout and the clickable container. The
 * constructor has to run after the layout exists and before the fragment reads its fields. unbind
 * then reverses the work: it clears the fragment's fields and detaches the eight listeners, using
 * the clickable views kept here.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.CustomJzvd;
import com.pelvevik.juxiangyuan.view.MyMeasureHeightViewPager;

public class NewTrailerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings were already
   * released and a second unbind call throws.
   */
  private NewTrailerFragment target;

  /**
   * The eight click-view fields exist only so unbind can find the views whose listeners it has to
   * remove, because the fragment's own references are cleared first.
   */
  private View relLayoutEnrollmentTopClickView;

  private View relLayoutSolicitationTopClickView;

  private View relLayoutSuccessivetrainingTopClickView;

  private View relLayoutIntroduceTopClickView;

  private View relLayoutEnrollmentClickView;

  private View relLayoutSolicitationClickView;

  private View relLayoutSuccessivetrainingClickView;

  private View relLayoutIntroduceClickView;

  /**
   * Each lookup fails with an exception if the id is missing from source or the view has the wrong
   * class, and the quoted field name shows up in that message. Lookups run in order, so a failure
   * partway leaves the earlier fields of the fragment assigned.
   */
  @UiThread
  public NewTrailerFragment_ViewBinding(final NewTrailerFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable row, so one found view serves as the typed
    // field, the stored click view and the listener owner.
    View view;
    target.customJzvd = Utils.findRequiredViewAsType(source, R.id.customJzvd, "field 'customJzvd'", CustomJzvd.class);
    target.tvEnrollmentTop = Utils.findRequiredViewAsType(source, R.id.tv_enrollment_top, "field 'tvEnrollmentTop'", TextView.class);
    target.layoutEnrollmentTop = Utils.findRequiredViewAsType(source, R.id.layout_enrollment_top, "field 'layoutEnrollmentTop'", LinearLayout.class);
    // Found untyped first and cast afterwards because the same view also gets a listener, which is
    // why the description names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.rel_layout_enrollment_top, "field 'relLayoutEnrollmentTop' and method 'onClick'");
    target.relLayoutEnrollmentTop = Utils.castView(view, R.id.rel_layout_enrollment_top, "field 'relLayoutEnrollmentTop'", RelativeLayout.class);
    relLayoutEnrollmentTopClickView = view;
    // A debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so a fast double tap calls onClick once. The flag is shared by all
    // such listeners, so a tap on one row also blocks the others for that short time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight rows call the same method, so onClick has to tell them apart by the clicked
        // view, for example by v.getId().
        target.onClick(v);
      }
    });
    target.tvSolicitationTop = Utils.findRequiredViewAsType(source, R.id.tv_solicitation_top, "field 'tvSolicitationTop'", TextView.class);
    target.layoutSolicitationTop = Utils.findRequiredViewAsType(source, R.id.layout_solicitation_top, "field 'layoutSolicitationTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_layout_solicitation_top, "field 'relLayoutSolicitationTop' and method 'onClick'");
    target.relLayoutSolicitationTop = Utils.castView(view, R.id.rel_layout_solicitation_top, "field 'relLayoutSolicitationTop'", RelativeLayout.class);
    relLayoutSolicitationTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSuccessivetrainingTop = Utils.findRequiredViewAsType(source, R.id.tv_successivetraining_top, "field 'tvSuccessivetrainingTop'", TextView.class);
    target.layoutSuccessivetrainingTop = Utils.findRequiredViewAsType(source, R.id.layout_successivetraining_top, "field 'layoutSuccessivetrainingTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_layout_successivetraining_top, "field 'relLayoutSuccessivetrainingTop' and method 'onClick'");
    target.relLayoutSuccessivetrainingTop = Utils.castView(view, R.id.rel_layout_successivetraining_top, "field 'relLayoutSuccessivetrainingTop'", RelativeLayout.class);
    relLayoutSuccessivetrainingTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIntroduceTop = Utils.findRequiredViewAsType(source, R.id.tv_introduce_top, "field 'tvIntroduceTop'", TextView.class);
    target.layoutIntroduceTop = Utils.findRequiredViewAsType(source, R.id.layout_introduce_top, "field 'layoutIntroduceTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_layout_introduce_top, "field 'relLayoutIntroduceTop' and method 'onClick'");
    target.relLayoutIntroduceTop = Utils.castView(view, R.id.rel_layout_introduce_top, "field 'relLayoutIntroduceTop'", RelativeLayout.class);
    relLayoutIntroduceTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container of the first four rows; it is looked up only and gets no listener.
    target.layoutTabTop = Utils.findRequiredViewAsType(source, R.id.layout_tab_top, "field 'layoutTabTop'", LinearLayout.class);
    // The second strip repeats the first with ids that have no "_top" suffix, and gets four
    // separate listeners and stored click views.
    target.tvEnrollment = Utils.findRequiredViewAsType(source, R.id.tv_enrollment, "field 'tvEnrollment'", TextView.class);
    target.layoutEnrollment = Utils.findRequiredViewAsType(source, R.id.layout_enrollment, "field 'layoutEnrollment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_layout_enrollment, "field 'relLayoutEnrollment' and method 'onClick'");
    target.relLayoutEnrollment = Utils.castView(view, R.id.rel_layout_enrollment, "field 'relLayoutEnrollment'", RelativeLayout.class);
    relLayoutEnrollmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSolicitation = Utils.findRequiredViewAsType(source, R.id.tv_solicitation, "field 'tvSolicitation'", TextView.class);
    target.layoutSolicitation = Utils.findRequiredViewAsType(source, R.id.layout_solicitation, "field 'layoutSolicitation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_layout_solicitation, "field 'relLayoutSolicitation' and method 'onClick'");
    target.relLayoutSolicitation = Utils.castView(view, R.id.rel_layout_solicitation, "field 'relLayoutSolicitation'", RelativeLayout.class);
    relLayoutSolicitationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSuccessivetraining = Utils.findRequiredViewAsType(source, R.id.tv_successivetraining, "field 'tvSuccessivetraining'", TextView.class);
    target.layoutSuccessivetraining = Utils.findRequiredViewAsType(source, R.id.layout_successivetraining, "field 'layoutSuccessivetraining'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_layout_successivetraining, "field 'relLayoutSuccessivetraining' and method 'onClick'");
    target.relLayoutSuccessivetraining = Utils.castView(view, R.id.rel_layout_successivetraining, "field 'relLayoutSuccessivetraining'", RelativeLayout.class);
    relLayoutSuccessivetrainingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.layoutIntroduce = Utils.findRequiredViewAsType(source, R.id.layout_introduce, "field 'layoutIntroduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_layout_introduce, "field 'relLayoutIntroduce' and method 'onClick'");
    target.relLayoutIntroduce = Utils.castView(view, R.id.rel_layout_introduce, "field 'relLayoutIntroduce'", RelativeLayout.class);
    relLayoutIntroduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views, the tab container, pager, scroll view, refresh layout and banner, are
    // only assigned to fields and have no click handling.
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyMeasureHeightViewPager.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", AutoLoadScrollView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.trailerBanner = Utils.findRequiredViewAsType(source, R.id.trailer_banner, "field 'trailerBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTrailerFragment target = this.target;
    // Guards against a second release, which would otherwise hit null click views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that even if a later step throws, a repeated call still
    // fails at the check above and does not run twice.
    this.target = null;

    // After this the fragment no longer keeps references to these views, so its view tree can be
    // freed while the fragment object itself stays alive.
    target.customJzvd = null;
    target.tvEnrollmentTop = null;
    target.layoutEnrollmentTop = null;
    target.relLayoutEnrollmentTop = null;
    target.tvSolicitationTop = null;
    target.layoutSolicitationTop = null;
    target.relLayoutSolicitationTop = null;
    target.tvSuccessivetrainingTop = null;
    target.layoutSuccessivetrainingTop = null;
    target.relLayoutSuccessivetrainingTop = null;
    target.tvIntroduceTop = null;
    target.layoutIntroduceTop = null;
    target.relLayoutIntroduceTop = null;
    target.layoutTabTop = null;
    target.tvEnrollment = null;
    target.layoutEnrollment = null;
    target.relLayoutEnrollment = null;
    target.tvSolicitation = null;
    target.layoutSolicitation = null;
    target.relLayoutSolicitation = null;
    target.tvSuccessivetraining = null;
    target.layoutSuccessivetraining = null;
    target.relLayoutSuccessivetraining = null;
    target.tvIntroduce = null;
    target.layoutIntroduce = null;
    target.relLayoutIntroduce = null;
    target.layoutTab = null;
    target.viewpager = null;
    target.scroll = null;
    target.mSmartRefreshLayout = null;
    target.trailerBanner = null;

    // Each anonymous listener captured the fragment, so removing it means the view no longer keeps
    // the fragment reachable. These calls assume the constructor finished and set all eight views.
    relLayoutEnrollmentTopClickView.setOnClickListener(null);
    relLayoutEnrollmentTopClickView = null;
    relLayoutSolicitationTopClickView.setOnClickListener(null);
    relLayoutSolicitationTopClickView = null;
    relLayoutSuccessivetrainingTopClickView.setOnClickListener(null);
    relLayoutSuccessivetrainingTopClickView = null;
    relLayoutIntroduceTopClickView.setOnClickListener(null);
    relLayoutIntroduceTopClickView = null;
    relLayoutEnrollmentClickView.setOnClickListener(null);
    relLayoutEnrollmentClickView = null;
    relLayoutSolicitationClickView.setOnClickListener(null);
    relLayoutSolicitationClickView = null;
    relLayoutSuccessivetrainingClickView.setOnClickListener(null);
    relLayoutSuccessivetrainingClickView = null;
    relLayoutIntroduceClickView.setOnClickListener(null);
    // The last click view is released, leaving this object with no references to either the
    // fragment or its views.
    relLayoutIntroduceClickView = null;
  }
}
