/*
 * Binds the activity's four view fields to their layout views by id, and clears them again on
 * unbind. Without an explicit root, it searches from the window's decor view.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;

public class MapChooseActivity_ViewBinding implements Unbinder {
  private MapChooseActivity target;

  @UiThread
  public MapChooseActivity_ViewBinding(MapChooseActivity target) {
    // Uses the activity's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapChooseActivity_ViewBinding(MapChooseActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or has a different
    // type.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.stvPublish = Utils.findRequiredViewAsType(source, R.id.stv_publish, "field 'stvPublish'", SuperTextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.rcyAddress = Utils.findRequiredViewAsType(source, R.id.rcy_address, "field 'rcyAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapChooseActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.stvPublish = null;
    target.editSearch = null;
    target.rcyAddress = null;
  }
}
