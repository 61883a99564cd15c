/*
 * Butter Knife binding that looks up the five views annotated in ToolDetailActivity, assigns them
 * to its fields and clears them again on unbind. Every lookup is required, so a layout that lacks
 * one of the ids fails at bind time.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class ToolDetailActivity_ViewBinding implements Unbinder {
  private ToolDetailActivity target;

  @UiThread
  public ToolDetailActivity_ViewBinding(ToolDetailActivity target) {
    // Searches from the window's decor view, so setContentView must already have run when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolDetailActivity_ViewBinding(ToolDetailActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_share = null;
    target.iv_back = null;
    target.iv_collection = null;
    target.web = null;
  }
}
