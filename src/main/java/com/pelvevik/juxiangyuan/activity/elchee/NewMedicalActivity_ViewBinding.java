/*
 * Looks up NewMedicalActivity's list, scroll container, refresh layout and empty placeholder,
 * stores them in the activity's fields, and nulls them again on unbind. The views are found in the
 * window's decor view unless another source is given. unbind throws if called a second time.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;

public class NewMedicalActivity_ViewBinding implements Unbinder {
  private NewMedicalActivity target;

  @UiThread
  public NewMedicalActivity_ViewBinding(NewMedicalActivity target) {
    // Uses the activity window's decor view as the lookup source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMedicalActivity_ViewBinding(NewMedicalActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has a different class. That makes
    // a layout mismatch fail at binding time.
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", MyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMedicalActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_choice = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.ll_null = null;
  }
}
