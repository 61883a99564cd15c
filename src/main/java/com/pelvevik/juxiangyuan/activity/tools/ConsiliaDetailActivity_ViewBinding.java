/*
 * Connects ConsiliaDetailActivity's view fields to the views in its layout and clears them on
 * unbind. Creating the binding looks up eleven views by id, including the two image grids, and
 * assigns them to the activity's package-visible fields. unbind sets the same eleven fields back
 * to null and may be called only once per binding.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class ConsiliaDetailActivity_ViewBinding implements Unbinder {
  private ConsiliaDetailActivity target;

  @UiThread
  public ConsiliaDetailActivity_ViewBinding(ConsiliaDetailActivity target) {
    // Using the decor view makes the lookups cover the whole window, so the activity's content
    // view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsiliaDetailActivity_ViewBinding(ConsiliaDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception containing the quoted field name if the id is
    // absent or the view is not of the given class.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.re_image = Utils.findRequiredViewAsType(source, R.id.re_image, "field 're_image'", MyRecyclerView.class);
    target.re_images = Utils.findRequiredViewAsType(source, R.id.re_images, "field 're_images'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsiliaDetailActivity target = this.target;
    // target is set to null before the fields are cleared, so any second call reaches this check
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_add = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_sex = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.tv_class = null;
    target.tv_content = null;
    target.re_image = null;
    target.re_images = null;
  }
}
