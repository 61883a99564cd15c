/*
 * Connects GotoSignActivity's annotated fields to views found by id under a root view and sends
 * confirm-button clicks through a debouncing listener to onViewClicked. unbind clears the fields
 * and the listener, and a second call throws.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.YGridView;

public class GotoSignActivity_ViewBinding implements Unbinder {
  private GotoSignActivity target;

  private View sureView;

  @UiThread
  public GotoSignActivity_ViewBinding(GotoSignActivity target) {
    // With no root given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GotoSignActivity_ViewBinding(final GotoSignActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted text names the field
    // in that error.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.personView = Utils.findRequiredViewAsType(source, R.id.person_view, "field 'personView'", TextView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", YGridView.class);
    target.signSuccessView = Utils.findRequiredViewAsType(source, R.id.sign_success_view, "field 'signSuccessView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sure_view, "method 'onViewClicked'");
    sureView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after the one before.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GotoSignActivity target = this.target;
    // A second unbind call fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
    target.addressView = null;
    target.personView = null;
    target.remarkView = null;
    target.mGridView = null;
    target.signSuccessView = null;

    // Removing the listener drops this view's reference to the activity through the click handler.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
