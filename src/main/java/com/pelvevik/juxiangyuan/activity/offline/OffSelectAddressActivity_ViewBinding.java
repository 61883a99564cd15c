/*
 * Binds the three @BindView fields of the activity by id, throwing if a view is missing or of the
 * wrong type; unbind nulls them again.
 */
package com.pelvevik.juxiangyuan.activity.offline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class OffSelectAddressActivity_ViewBinding implements Unbinder {
  private OffSelectAddressActivity target;

  @UiThread
  public OffSelectAddressActivity_ViewBinding(OffSelectAddressActivity target) {
    // With no source view given, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffSelectAddressActivity_ViewBinding(OffSelectAddressActivity target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffSelectAddressActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_sub_title = null;
    target.recyclerView = null;
  }
}
