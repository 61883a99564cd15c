/*
 * Installs a click listener on tv_next that forwards to NoElcheeActivity.onClick, keeps that view
 * so unbind can remove the listener, and throws if unbind is called twice.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class NoElcheeActivity_ViewBinding implements Unbinder {
  private NoElcheeActivity target;

  /**
   * Holds tv_next so unbind can clear its listener.
   */
  private View view7f080399;

  @UiThread
  public NoElcheeActivity_ViewBinding(NoElcheeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoElcheeActivity_ViewBinding(final NoElcheeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f080399 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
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
    NoElcheeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the view's reference to the activity.
    view7f080399.setOnClickListener(null);
    view7f080399 = null;
  }
}
