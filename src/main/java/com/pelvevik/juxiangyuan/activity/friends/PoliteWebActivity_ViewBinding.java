/*
 * Binds the nine views of the activity's layout into the activity's own fields and clears them
 * again, in the form ButterKnife's Unbinder expects. The one-argument constructor searches the
 * whole window by passing the window's decor view to the two-argument one, so setContentView must
 * already have run. Each lookup throws an exception naming the field if the id is missing or the
 * view has another type. unbind may run only once, and after it every bound field is null.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.MyWebView;

public class PoliteWebActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between binding and unbind; a null here means the bindings were
   * cleared.
   */
  private PoliteWebActivity target;

  @UiThread
  public PoliteWebActivity_ViewBinding(PoliteWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliteWebActivity_ViewBinding(final PoliteWebActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", MyWebView.class);
    target.re_comment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 're_comment'", MyRecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliteWebActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer keeps the activity reachable.
    this.target = null;

    target.web = null;
    target.re_comment = null;
    target.iv_back = null;
    target.iv_collection = null;
    target.iv_share = null;
    target.tv_comment = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.ll_comment = null;
  }
}
