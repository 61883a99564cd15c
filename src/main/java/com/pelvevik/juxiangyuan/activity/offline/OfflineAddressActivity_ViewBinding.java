/*
 * Binds the activity's five form views by id and routes clicks on tv_address and btn_sure to its
 * onClick through DebouncingOnClickListener, which drops clicks arriving in rapid succession. It
 * keeps the two clickable views so that unbind can detach their listeners as well as nulling the
 * fields. The one-argument constructor searches the window's decor view.
 */
package com.pelvevik.juxiangyuan.activity.offline;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;

public class OfflineAddressActivity_ViewBinding implements Unbinder {
  private OfflineAddressActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's field is nulled.
   */
  private View tvAddressView;

  private View btnSureView;

  @UiThread
  public OfflineAddressActivity_ViewBinding(OfflineAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineAddressActivity_ViewBinding(final OfflineAddressActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the raw
    // view is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_clinic_name = Utils.findRequiredViewAsType(source, R.id.et_clinic_name, "field 'et_clinic_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineAddressActivity target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.tv_address = null;
    target.et_clinic_name = null;
    target.btn_sure = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
