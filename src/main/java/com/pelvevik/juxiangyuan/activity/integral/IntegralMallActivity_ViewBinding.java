/*
 * Binds IntegralMallActivity's view fields and connects the back arrow and the balance subtitle to
 * the activity's onClick. It does this through ButterKnife's debouncing listeners, which drop a
 * click that arrives while a previous one is still being handled. The single-argument constructor
 * uses the window's decor view as the lookup root. unbind nulls each field, removes both listeners
 * and may be called only once.
 */
package com.pelvevik.juxiangyuan.activity.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class IntegralMallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses the null value to reject a second call.
   */
  private IntegralMallActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivBackView;

  private View tvSubTitleView;

  @UiThread
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    View view;
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", MyRecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", MyRecyclerView.class);
    // The lookup and the cast are separate steps so the untyped view can also receive the
    // listener. The error text names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Every click from either view is forwarded to the same onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub_title, "field 'tv_sub_title' and method 'onClick'");
    target.tv_sub_title = Utils.castView(view, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    tvSubTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallActivity target = this.target;
    // A second unbind fails here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_class = null;
    target.rv_goods = null;
    target.iv_back = null;
    target.tv_main_title = null;
    target.tv_sub_title = null;
    target.ll_null = null;

    // Removing the listeners stops these views from holding onto the activity through the click
    // callbacks after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubTitleView.setOnClickListener(null);
    tvSubTitleView = null;
  }
}
