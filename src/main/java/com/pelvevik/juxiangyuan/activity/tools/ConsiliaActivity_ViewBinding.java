/*
 * Connects ConsiliaActivity's view fields to the views in its layout and clears them again later.
 * Creating the binding looks up eight views by id and assigns them directly to the activity's
 * package-visible fields. unbind then sets those same fields back to null. Each binding holds one
 * reference to the activity, and unbind may run only once per binding.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;

public class ConsiliaActivity_ViewBinding implements Unbinder {
  private ConsiliaActivity target;

  @UiThread
  public ConsiliaActivity_ViewBinding(ConsiliaActivity target) {
    // The one-argument form searches the whole window, so every bound view must exist somewhere
    // under the decor view once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsiliaActivity_ViewBinding(ConsiliaActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // a different type. A layout change that drops one of these ids therefore breaks as soon as
    // the binding is created, not later.
    target.re_consilia = Utils.findRequiredViewAsType(source, R.id.re_consilia, "field 're_consilia'", MyRecyclerView.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    target.cv_scroll = Utils.findRequiredViewAsType(source, R.id.cv_scroll, "field 'cv_scroll'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsiliaActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind hits this check and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_consilia = null;
    target.tv_null = null;
    target.et_search = null;
    target.iv_add = null;
    target.iv_back = null;
    target.tv_class = null;
    target.rl_null = null;
    target.cv_scroll = null;
  }
}
