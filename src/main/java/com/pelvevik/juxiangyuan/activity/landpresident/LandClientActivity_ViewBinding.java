/*
 * Binds LandClientActivity's annotated fields to views looked up by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. Each lookup throws an
 * exception naming the field when its id is missing or holds a different view type, so layout
 * changes must keep these ids and types.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class LandClientActivity_ViewBinding implements Unbinder {
  private LandClientActivity target;

  @UiThread
  public LandClientActivity_ViewBinding(LandClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandClientActivity_ViewBinding(LandClientActivity target, View source) {
    this.target = target;

    // Ids and types here must match the layout; the quoted text only feeds the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", TopTitleView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields makes a second unbind call throw the exception below
    // instead of passing silently; after unbinding, the activity's view fields are null and must
    // not be used.
    LandClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNum = null;
    target.llLeft = null;
    target.tvTitle2 = null;
    target.tvNum2 = null;
    target.llCenter = null;
    target.tvTitle3 = null;
    target.tvNum3 = null;
    target.llRight = null;
    target.mViewPager = null;
    target.toplayout = null;
    target.mRefreshLayout = null;
  }
}
