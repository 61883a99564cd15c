/*
 * Looks up the confirm button and the card input by id on the window's decor view and stores them
 * in SpreadcardActivity's fields, throwing if either is missing or has another type. Only fields
 * are bound; the activity sets its own click listener. unbind clears both fields and throws if it
 * is called twice.
 */
package com.pelvevik.juxiangyuan.activity.vip;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class SpreadcardActivity_ViewBinding implements Unbinder {
  private SpreadcardActivity target;

  @UiThread
  public SpreadcardActivity_ViewBinding(SpreadcardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadcardActivity_ViewBinding(SpreadcardActivity target, View source) {
    this.target = target;

    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadcardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sure = null;
    target.tv_card = null;
  }
}
