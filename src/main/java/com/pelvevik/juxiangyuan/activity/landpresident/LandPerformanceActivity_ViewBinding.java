/*
 * Looks up twenty-one views of the performance screen by their layout ids and stores each one in
 * the matching field of the activity. It clears those fields again on unbind. The constructor must
 * run after the activity's content view is set, because every lookup is required and fails when
 * the id is absent or the view has another type. The binder keeps the activity in a field so
 * unbind can reach it, and it clears that reference first so that a second unbind is refused.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.ArcView;

/**
 * Holds the bound activity until unbind runs and is null afterwards, which marks the binding as
 * cleared.
 */
public class LandPerformanceActivity_ViewBinding implements Unbinder {
  private LandPerformanceActivity target;

  @UiThread
  public LandPerformanceActivity_ViewBinding(LandPerformanceActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found; the window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandPerformanceActivity_ViewBinding(LandPerformanceActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a failure points to the missing or
    // mistyped view, and casts the found view to the field's declared type.
    target.stvLast = Utils.findRequiredViewAsType(source, R.id.stv_last, "field 'stvLast'", SuperTextView.class);
    target.stvNext = Utils.findRequiredViewAsType(source, R.id.stv_next, "field 'stvNext'", SuperTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnTitleLeft = Utils.findRequiredViewAsType(source, R.id.btn_title_left, "field 'btnTitleLeft'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.arcview = Utils.findRequiredViewAsType(source, R.id.arcview, "field 'arcview'", ArcView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.rivIcon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'rivIcon'", RoundedImageView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.tvNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_num_left, "field 'tvNumLeft'", TextView.class);
    target.tvNumRight = Utils.findRequiredViewAsType(source, R.id.tv_num_right, "field 'tvNumRight'", TextView.class);
    target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mReFreshLayout'", SmartRefreshLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.land_tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.partner_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandPerformanceActivity target = this.target;
    // A second unbind throws here instead of doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so any use of them after
    // unbind fails right away with a null reference.
    target.stvLast = null;
    target.stvNext = null;
    target.tvDate = null;
    target.tvMainTitle = null;
    target.tvSubTitle = null;
    target.ivBack = null;
    target.btnTitleLeft = null;
    target.titleLayout = null;
    target.arcview = null;
    target.num = null;
    target.rivIcon = null;
    target.income = null;
    target.llImg = null;
    target.name = null;
    target.address = null;
    target.cardview = null;
    target.tvNumLeft = null;
    target.tvNumRight = null;
    target.mReFreshLayout = null;
    target.mTabLayout = null;
    target.vp = null;
  }
}
