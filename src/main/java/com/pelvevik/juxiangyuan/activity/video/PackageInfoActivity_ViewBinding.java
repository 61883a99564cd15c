/*
 * Butter Knife binding for PackageInfoActivity: the constructor looks up every @BindView id in the
 * source view and assigns it to the matching field, and unbind nulls them all. A lookup fails when
 * an id is missing from the layout or its view has the wrong type.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;

public class PackageInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private PackageInfoActivity target;

  @UiThread
  public PackageInfoActivity_ViewBinding(PackageInfoActivity target) {
    // Without an explicit source view, the lookup searches the activity window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageInfoActivity_ViewBinding(PackageInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not the given class. The
    // quoted field name appears in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.course_sub = Utils.findRequiredViewAsType(source, R.id.course_sub, "field 'course_sub'", TextView.class);
    target.course_num = Utils.findRequiredViewAsType(source, R.id.course_num, "field 'course_num'", TextView.class);
    target.course_price = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'course_price'", TextView.class);
    target.old_price = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'old_price'", TextView.class);
    target.course_content = Utils.findRequiredViewAsType(source, R.id.course_content, "field 'course_content'", WebView.class);
    target.course_all = Utils.findRequiredViewAsType(source, R.id.course_all, "field 'course_all'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", MyRecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // No class is checked here, because the field is declared as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageInfoActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.scrollView = null;
    target.course_name = null;
    target.course_sub = null;
    target.course_num = null;
    target.course_price = null;
    target.old_price = null;
    target.course_content = null;
    target.course_all = null;
    target.recycler_view = null;
    target.iv_back = null;
    target.tv_num = null;
    target.btn_next = null;
    target.iv_bg = null;
    target.tv_time = null;
    target.tv = null;
    target.view = null;
  }
}
