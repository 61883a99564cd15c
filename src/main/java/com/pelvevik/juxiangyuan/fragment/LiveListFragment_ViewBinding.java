/*
 * Binds the live list fragment's two order buttons, its RecyclerView and gview into the fragment's
 * fields, and clears all four on unbind. Binding must happen before unbind, and unbind may run
 * only once.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class LiveListFragment_ViewBinding implements Unbinder {
  private LiveListFragment target;

  @UiThread
  public LiveListFragment_ViewBinding(LiveListFragment target, View source) {
    this.target = target;

    // Each typed lookup throws at bind time if the id is missing or the view is not of the
    // expected class.
    target.positive_sequence = Utils.findRequiredViewAsType(source, R.id.positive_sequence, "field 'positive_sequence'", TextView.class);
    target.inverted_order = Utils.findRequiredViewAsType(source, R.id.inverted_order, "field 'inverted_order'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", MyRecyclerView.class);
    // gview is fetched as a plain View, so only its presence is checked, not its type.
    target.gview = Utils.findRequiredView(source, R.id.gview, "field 'gview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListFragment target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positive_sequence = null;
    target.inverted_order = null;
    target.recycler_view = null;
    target.gview = null;
  }
}
