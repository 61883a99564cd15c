/*
 * Binds MedicineSearchActivity's nine views to its fields and clears them in unbind: the letter
 * and medicine lists, a search panel and a result label. The binding holds its target until
 * unbind, which drops it first, so a repeated call is caught by the null check.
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

public class MedicineSearchActivity_ViewBinding implements Unbinder {
  private MedicineSearchActivity target;

  /**
   * Resolves views from the decor view of the activity's window, so it must be built after the
   * layout has been inflated into that window.
   */
  @UiThread
  public MedicineSearchActivity_ViewBinding(MedicineSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineSearchActivity_ViewBinding(final MedicineSearchActivity target, View source) {
    this.target = target;

    // rv_letter, rv_medicine and re_search all expect MyRecyclerView, so replacing one of them in
    // the layout with a plain RecyclerView makes its lookup fail.
    target.rv_letter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'rv_letter'", MyRecyclerView.class);
    target.rv_medicine = Utils.findRequiredViewAsType(source, R.id.rv_medicine, "field 'rv_medicine'", MyRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", MyRecyclerView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.ll_medicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'll_medicine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the guard above reject a second call.
    this.target = null;

    target.rv_letter = null;
    target.rv_medicine = null;
    target.et_search = null;
    target.iv_back = null;
    target.tv_search = null;
    target.ll_search = null;
    target.re_search = null;
    target.tv_result = null;
    target.ll_medicine = null;
  }
}
