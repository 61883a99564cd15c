/*
 * Connects CaseSharingFragment's fields to views in its root view and routes clicks on two text
 * views to the fragment's onViewClicked. The two clickable views are also kept in fields of this
 * object so unbind can remove their listeners. unbind clears every bound field and both kept
 * views, and calling it a second time throws.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class CaseSharingFragment_ViewBinding implements Unbinder {

  private CaseSharingFragment target;

  /**
   * Kept only so unbind can detach the click listener set on the all_tv view.
   */
  private View view7f090076;

  /**
   * Kept only so unbind can detach the click listener set on the tv_guanzhu view.
   */
  private View view7f090877;

  @UiThread
  public CaseSharingFragment_ViewBinding(CaseSharingFragment target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the typed field and the click listener; castView throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    view7f090076 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onViewClicked, which receives the clicked view to tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view7f090877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewGuanzhu = Utils.findRequiredView(source, R.id.view_guanzhu, "field 'viewGuanzhu'");
    target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.case_sharing_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseSharingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTv = null;
    target.allView = null;
    target.tvGuanzhu = null;
    target.viewGuanzhu = null;
    target.clAll = null;
    target.recyclerView = null;

    // Detaching the listeners drops their reference to the fragment before the views themselves
    // are released.
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090877.setOnClickListener(null);
    view7f090877 = null;
  }
}
