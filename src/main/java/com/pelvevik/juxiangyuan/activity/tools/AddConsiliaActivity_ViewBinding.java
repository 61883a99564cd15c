/*
 * Binds the views of AddConsiliaActivity from its layout into the activity's fields, and clears
 * them again on unbind. Each field is looked up by id in the source view and checked against its
 * expected class, so a missing id or a wrong view class fails at bind time with the field name in
 * the message. unbind must run at most once per binding; it nulls every field so the views can be
 * released along with the activity.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class AddConsiliaActivity_ViewBinding implements Unbinder {
  private AddConsiliaActivity target;

  @UiThread
  public AddConsiliaActivity_ViewBinding(AddConsiliaActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddConsiliaActivity_ViewBinding(final AddConsiliaActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", MyRecyclerView.class);
    target.recycler_new = Utils.findRequiredViewAsType(source, R.id.recycler_new, "field 'recycler_new'", MyRecyclerView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.ll_add_new = Utils.findRequiredViewAsType(source, R.id.ll_add_new, "field 'll_add_new'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // et_sex is bound as a TextView, so the layout may hold any TextView under that id, not only
    // an EditText.
    target.et_sex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'et_sex'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.tv_male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tv_male'", TextView.class);
    target.tv_female = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tv_female'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddConsiliaActivity target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops holding the activity from this
    // point on.
    this.target = null;

    target.recycler = null;
    target.recycler_new = null;
    target.ll_add = null;
    target.ll_add_new = null;
    target.et_name = null;
    target.et_age = null;
    target.et_contact = null;
    target.et_phone = null;
    target.et_sex = null;
    target.btn_submit = null;
    target.tv_male = null;
    target.tv_female = null;
    target.tv_class = null;
  }
}
