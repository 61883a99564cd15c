/*
 * Looks up four views of an IntegralRecordActivity (one MyRecyclerView and three TextViews) and
 * assigns them to the activity's fields, then nulls them again on unbind. Each lookup fails at
 * construction time if the id is missing under the root view or the view has another type.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

@SuppressWarnings("ConstantConditions")
public class IntegralRecordActivity_ViewBinding implements Unbinder {
  private IntegralRecordActivity target;

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    // Uses the window's decor view as root, so any view inside the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target, View source) {
    this.target = target;

    target.re_new = Utils.findRequiredViewAsType(source, R.id.re_new, "field 're_new'", MyRecyclerView.class);
    target.integral_today = Utils.findRequiredViewAsType(source, R.id.integral_today, "field 'integral_today'", TextView.class);
    target.integral_month = Utils.findRequiredViewAsType(source, R.id.integral_month, "field 'integral_month'", TextView.class);
    target.integral_total = Utils.findRequiredViewAsType(source, R.id.integral_total, "field 'integral_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_new = null;
    target.integral_today = null;
    target.integral_month = null;
    target.integral_total = null;
  }
}
