/*
 * Attaches eleven views from ReadBookActivity's layout, including the WebView that shows chapter
 * text, to the activity's fields, and detaches them again. Construction resolves each id under a
 * root view, by default the window's decor view, and casts it to the field's type. unbind forgets
 * the activity and nulls every one of those fields; a second call is rejected.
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

public class ReadBookActivity_ViewBinding implements Unbinder {
  private ReadBookActivity target;

  @UiThread
  public ReadBookActivity_ViewBinding(ReadBookActivity target) {
    // The decor view is the root, so setContentView must already have run for the required views
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadBookActivity_ViewBinding(ReadBookActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message, so layout and fields must stay in step.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The content area must be a WebView, since the activity renders chapter HTML in it.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_small = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tv_small'", TextView.class);
    target.tv_big = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tv_big'", TextView.class);
    target.tv_up = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tv_up'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBookActivity target = this.target;
    // Clearing target first turns any repeated unbind into this exception instead of a second pass
    // over already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_content = null;
    target.iv_share = null;
    target.iv_back = null;
    target.iv_collection = null;
    target.iv_menu = null;
    target.tv_title = null;
    target.tv_small = null;
    target.tv_big = null;
    target.tv_up = null;
    target.tv_next = null;
  }
}
