/*
 * Binds nine views from PrescriptionSearchActivity's window to its fields and later clears them. A
 * constructor looks up each view by id under a source view, which by default is the activity's
 * decor view, and stores it with its type. unbind drops the activity reference and nulls the same
 * fields, so it can run only once per binding.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class PrescriptionSearchActivity_ViewBinding implements Unbinder {
  private PrescriptionSearchActivity target;

  @UiThread
  public PrescriptionSearchActivity_ViewBinding(PrescriptionSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionSearchActivity_ViewBinding(PrescriptionSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.rv_letter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'rv_letter'", MyRecyclerView.class);
    target.rv_medicine = Utils.findRequiredViewAsType(source, R.id.rv_medicine, "field 'rv_medicine'", MyRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", MyRecyclerView.class);
    target.ll_medicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'll_medicine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionSearchActivity target = this.target;
    // A null target means unbind already ran. Clearing target before the fields makes a second
    // call fail here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_letter = null;
    target.rv_medicine = null;
    target.et_search = null;
    target.iv_back = null;
    target.tv_search = null;
    target.ll_search = null;
    target.tv_result = null;
    target.re_search = null;
    target.ll_medicine = null;
  }
}
