/*
 * Binds the activity's five view fields, including the title text, by id and clears them on
 * unbind. Lookups go through the window's decor view, so construction must follow setContentView.
 * A missing required view stops binding with an exception that names the field.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class NewMedicineVideoActivity_ViewBinding implements Unbinder {
  private NewMedicineVideoActivity target;

  @UiThread
  public NewMedicineVideoActivity_ViewBinding(NewMedicineVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMedicineVideoActivity_ViewBinding(NewMedicineVideoActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", VerticalTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MyViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // tv_title must exist in this layout, because initView writes the title into it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMedicineVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes a second unbind fail at the check
    // above instead of reaching the activity again.
    this.target = null;

    target.tablayout = null;
    target.mRefreshLayout = null;
    target.view_pager = null;
    target.iv_back = null;
    target.tv_title = null;
  }
}
