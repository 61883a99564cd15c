/*
 * Binds the four views of SignedActivity's layout to its fields and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root view. Each lookup must find a view of the declared type, or it throws. unbind nulls
 * the fields and the stored target, so a second call throws IllegalStateException.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.pelvevik.juxiangyuan.R;

public class SignedActivity_ViewBinding implements Unbinder {
  private SignedActivity target;

  @UiThread
  public SignedActivity_ViewBinding(SignedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedActivity_ViewBinding(SignedActivity target, View source) {
    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedActivity target = this.target;
    // The target reference doubles as the flag that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.iv_left = null;
    target.iv_right = null;
    target.tv_date = null;
  }
}
