/*
 * Connects the activity's @BindView fields to real views. The constructor looks up each id under a
 * root view, checks it against the field's type and assigns it; unbind clears the target reference
 * and every field. An instance is single-use: unbind may run only once, and a second call throws.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;
import com.zyp.cardview.YcCardView;

public class LandPresidentMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here is the marker that bindings were already cleared.
   */
  private LandPresidentMainActivity target;

  @UiThread
  public LandPresidentMainActivity_ViewBinding(LandPresidentMainActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content,
    // including the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandPresidentMainActivity_ViewBinding(LandPresidentMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the requested
    // class. The quoted description names the field in that failure message.
    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
    target.rivIcon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'rivIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.llTx = Utils.findRequiredViewAsType(source, R.id.ll_tx, "field 'llTx'", LinearLayout.class);
    target.landMoney = Utils.findRequiredViewAsType(source, R.id.land_money, "field 'landMoney'", TextView.class);
    target.stvTiXian = Utils.findRequiredViewAsType(source, R.id.stv_tiXian, "field 'stvTiXian'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.llAmout = Utils.findRequiredViewAsType(source, R.id.ll_amout, "field 'llAmout'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressPeople = Utils.findRequiredViewAsType(source, R.id.address_people, "field 'addressPeople'", TextView.class);
    // stvWithdraw and stvJieSuan are bound as SuperTextView, so the layout must declare those ids
    // with that view type or a subclass.
    target.stvWithdraw = Utils.findRequiredViewAsType(source, R.id.stv_withdraw, "field 'stvWithdraw'", SuperTextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", YcCardView.class);
    target.llCurrentDate = Utils.findRequiredViewAsType(source, R.id.ll_current_date, "field 'llCurrentDate'", LinearLayout.class);
    target.tvTongXunLu = Utils.findRequiredViewAsType(source, R.id.tv_tongXunLu, "field 'tvTongXunLu'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llTongXunLu = Utils.findRequiredViewAsType(source, R.id.ll_tongXunLu, "field 'llTongXunLu'", LinearLayout.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    target.tvShouYi = Utils.findRequiredViewAsType(source, R.id.tv_ShouYi, "field 'tvShouYi'", TextView.class);
    target.llShouYi = Utils.findRequiredViewAsType(source, R.id.ll_ShouYi, "field 'llShouYi'", LinearLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_performance, "field 'tvPerformance'", TextView.class);
    target.llYeji = Utils.findRequiredViewAsType(source, R.id.ll_yeji, "field 'llYeji'", LinearLayout.class);
    // cl1 through cl4 are requested as LinearLayout; a different view class under these ids makes
    // binding fail at startup instead of at first click.
    target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl1, "field 'cl1'", LinearLayout.class);
    target.cl2 = Utils.findRequiredViewAsType(source, R.id.cl2, "field 'cl2'", LinearLayout.class);
    target.cl3 = Utils.findRequiredViewAsType(source, R.id.cl3, "field 'cl3'", LinearLayout.class);
    target.cl4 = Utils.findRequiredViewAsType(source, R.id.cl4, "field 'cl4'", LinearLayout.class);
    target.tvShow1 = Utils.findRequiredViewAsType(source, R.id.tv_show1, "field 'tvShow1'", TextView.class);
    target.tvShow2 = Utils.findRequiredViewAsType(source, R.id.tv_show2, "field 'tvShow2'", TextView.class);
    target.tvShow3 = Utils.findRequiredViewAsType(source, R.id.tv_show3, "field 'tvShow3'", TextView.class);
    target.tvShow4 = Utils.findRequiredViewAsType(source, R.id.tv_show4, "field 'tvShow4'", TextView.class);
    target.tvShow5 = Utils.findRequiredViewAsType(source, R.id.tv_show5, "field 'tvShow5'", TextView.class);
    target.tvShow6 = Utils.findRequiredViewAsType(source, R.id.tv_show6, "field 'tvShow6'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.stvJieSuan = Utils.findRequiredViewAsType(source, R.id.stv_jiesuan, "field 'stvJieSuan'", SuperTextView.class);
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandPresidentMainActivity target = this.target;
    // The guard plus the nulling on the next line make a repeated unbind throw instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree. Any activity code that
    // runs after unbind and touches these fields sees null.
    target.topTitleView = null;
    target.rivIcon = null;
    target.tvName = null;
    target.tvArea = null;
    target.ivLevel = null;
    target.llTx = null;
    target.landMoney = null;
    target.stvTiXian = null;
    target.num = null;
    target.income = null;
    target.llAmout = null;
    target.address = null;
    target.addressPeople = null;
    target.stvWithdraw = null;
    target.rlTop = null;
    target.cardview = null;
    target.llCurrentDate = null;
    target.tvTongXunLu = null;
    target.tvNum = null;
    target.llTongXunLu = null;
    target.tvHelp = null;
    target.llHelp = null;
    target.tvShouYi = null;
    target.llShouYi = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.tvPerformance = null;
    target.llYeji = null;
    target.cl1 = null;
    target.cl2 = null;
    target.cl3 = null;
    target.cl4 = null;
    target.tvShow1 = null;
    target.tvShow2 = null;
    target.tvShow3 = null;
    target.tvShow4 = null;
    target.tvShow5 = null;
    target.tvShow6 = null;
    target.tvDetail = null;
    target.stvJieSuan = null;
    target.ll_sign = null;
  }
}
