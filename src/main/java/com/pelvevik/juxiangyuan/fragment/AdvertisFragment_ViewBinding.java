/*
 * Binds the views of an AdvertisFragment from an inflated layout and routes clicks on its two
 * clickable text views to that fragment. The constructor fills the fragment's view fields and
 * keeps the two clickable views in this object's own fields. unbind reverses this: it clears the
 * fragment's fields, removes both click listeners, and may run only once per binding.
 */
package com.pelvevik.juxiangyuan.fragment;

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

public class AdvertisFragment_ViewBinding implements Unbinder {
  private AdvertisFragment target;

  /**
   * Keeps the tv_number view so unbind can still detach its listener after the fragment's field
   * has been cleared.
   */
  private View view2131231273;

  private View view2131231274;

  @UiThread
  public AdvertisFragment_ViewBinding(final AdvertisFragment target, View source) {
    this.target = target;

    View view;
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", MyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    // The view is looked up once as a plain View so that the same reference fills the typed field,
    // is kept here, and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tv_number' and method 'onClick'");
    target.tv_number = Utils.castView(view, R.id.tv_number, "field 'tv_number'", TextView.class);
    view2131231273 = view;
    // Both clickable views send their clicks to the same target.onClick, so that method has to
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    view2131231274 = view;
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
    AdvertisFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_choice = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.ll_null = null;
    target.tv_number = null;
    target.tv_sort = null;

    // The listeners are removed through the views kept in these fields, because the fragment's
    // references were set to null just above.
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
  }
}
