/*
 * Connects PurchasedCoursesActivity's annotated fields to views found under a source view and
 * routes taps on the three tab buttons to its onClick. unbind later clears those fields and
 * listeners so the views stop referring to the activity.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;

public class PurchasedCoursesActivity_ViewBinding implements Unbinder {
  private PurchasedCoursesActivity target;

  private View purch1View;

  private View purch2View;

  private View purch3View;

  @UiThread
  public PurchasedCoursesActivity_ViewBinding(PurchasedCoursesActivity target) {
    // Binds against the window's decor view, so every bound id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasedCoursesActivity_ViewBinding(final PurchasedCoursesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the string names the field in that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", MyRecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_purch1, "field 'tv_purch1' and method 'onClick'");
    target.tv_purch1 = Utils.castView(view, R.id.tv_purch1, "field 'tv_purch1'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    purch1View = view;
    // DebouncingOnClickListener drops a tap that arrives right after another debounced tap, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purch2, "field 'tv_purch2' and method 'onClick'");
    target.tv_purch2 = Utils.castView(view, R.id.tv_purch2, "field 'tv_purch2'", TextView.class);
    purch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purch3, "field 'tv_purch3' and method 'onClick'");
    target.tv_purch3 = Utils.castView(view, R.id.tv_purch3, "field 'tv_purch3'", TextView.class);
    purch3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedCoursesActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.refreshLayout = null;
    target.re_choice = null;
    target.ll_null = null;
    target.tv_purch1 = null;
    target.tv_purch2 = null;
    target.tv_purch3 = null;

    // Removing the listeners drops their references to target, which the anonymous listeners
    // captured.
    purch1View.setOnClickListener(null);
    purch1View = null;
    purch2View.setOnClickListener(null);
    purch2View = null;
    purch3View.setOnClickListener(null);
    purch3View = null;
  }
}
