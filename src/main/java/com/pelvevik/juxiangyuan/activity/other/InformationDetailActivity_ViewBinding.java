/*
 * ButterKnife binding that fills ten view fields of InformationDetailActivity from a source view
 * and nulls the same ten on unbind. They include icons, text views, a comment list, a web view, a
 * refresh layout and a scroll view. The one-argument constructor searches the activity window's
 * decor view, so it must run after the content view is set.
 */
package com.pelvevik.juxiangyuan.activity.other;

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

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target, View source) {
    // target is kept only so that unbind can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is absent from the layout or its
    // view has an unexpected type, so the layout and these ids must stay in step.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.re_comment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 're_comment'", MyRecyclerView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", MyWebView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    // The refresh layout and scroll view are bound as the app's own view classes, so the layout
    // must declare those classes for the cast to succeed.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.tv_ping_lun = Utils.findRequiredViewAsType(source, R.id.tv_ping_lun, "field 'tv_ping_lun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailActivity target = this.target;
    // Binding is single-use: a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_collection = null;
    target.tv_comment = null;
    target.ll_comment = null;
    target.re_comment = null;
    target.web = null;
    target.iv_share = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.tv_ping_lun = null;
  }
}
