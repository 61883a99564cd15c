/*
 * Fills IntegralActivity's seven annotated view fields by looking up their ids in a root view, and
 * sets them back to null in unbind. Each lookup must succeed in turn, so the layout has to hold
 * every id with the declared type.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name goes into that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.re_new = Utils.findRequiredViewAsType(source, R.id.re_new, "field 're_new'", MyRecyclerView.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", Button.class);
    target.toStoreLy = Utils.findRequiredViewAsType(source, R.id.tostore_ly, "field 'toStoreLy'", LinearLayout.class);
    target.luckdrawLy = Utils.findRequiredViewAsType(source, R.id.toluckdraw_ly, "field 'luckdrawLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind call throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding cannot reach the
    // activity afterwards.
    this.target = null;

    target.iv_back = null;
    target.tv_sub_title = null;
    target.tv_integral = null;
    target.re_new = null;
    target.btn_buy = null;
    target.toStoreLy = null;
    target.luckdrawLy = null;
  }
}
