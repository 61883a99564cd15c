/*
 * Binds PraiseReplyActivity's three view fields to views found by id in a source view, and sets
 * them back to null in unbind. The one-argument constructor takes the window's decor view as that
 * source. unbind may run only once; a second call throws.
 */
package com.pelvevik.juxiangyuan.activity.news;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;

public class PraiseReplyActivity_ViewBinding implements Unbinder {
  private PraiseReplyActivity target;

  @UiThread
  public PraiseReplyActivity_ViewBinding(PraiseReplyActivity target) {
    // The decor view is the source, so the three ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PraiseReplyActivity_ViewBinding(PraiseReplyActivity target, View source) {
    this.target = target;

    // The lookup fails with an error naming the quoted field when the id is missing or the view is
    // not of the given class.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", MySwipeRefreshLayout.class);
    target.rv_praise = Utils.findRequiredViewAsType(source, R.id.rv_praise, "field 'rv_praise'", MyRecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check above and
    // throws IllegalStateException.
    this.target = null;

    target.refresh_layout = null;
    target.rv_praise = null;
    target.ll_bottom = null;
  }
}
