/*
 * Connects the friends activity's view fields to views in an already inflated layout, and later
 * lets go of them. The constructor finds each view by resource id under a root view, checks it
 * against the field's declared type and stores it straight into the activity's field. unbind()
 * sets those same fields to null and drops the activity reference. Bind only after the layout
 * exists, and unbind at most once, because a second call throws.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyMeasureHeightViewPager;

/**
 * Implements Butter Knife's Unbinder, so the owner can keep this object and call unbind() when the
 * views should be released.
 */
public class FriendsMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is non-null from construction until the first
   * unbind(). unbind() uses a null here as its "already cleared" marker.
   */
  private FriendsMainActivity target;

  /**
   * Convenience form for binding an activity. It searches from the window's decor view, so the
   * whole window hierarchy is covered.
   */
  @UiThread
  public FriendsMainActivity_ViewBinding(FriendsMainActivity target) {
    // getWindow().getDecorView() only contains the layout after the activity has set its content
    // view. Binding earlier makes the first required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the lookups start from any root view, which is handy when the views live under a known
   * container. Every id below must be found under that root.
   */
  @UiThread
  public FriendsMainActivity_ViewBinding(FriendsMainActivity target, View source) {
    // Stored before any lookup. If a lookup throws partway through, the fields assigned so far
    // stay set on the activity.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong class. The quoted "field ..." text only goes into that error message.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.renZhnegStatus = Utils.findRequiredViewAsType(source, R.id.renZhnegStatus, "field 'renZhnegStatus'", SuperTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.stvAddress = Utils.findRequiredViewAsType(source, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'tvProvider'", TextView.class);
    // findRequiredView returns a plain View with no cast, so this field can be any view type in
    // the layout.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvGuanzhu2 = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu2, "field 'tvGuanzhu2'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", RelativeLayout.class);
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", RoundedImageView.class);
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.tvJiaoliu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoliu, "field 'tvJiaoliu'", TextView.class);
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    target.viewGuanzhu = Utils.findRequiredView(source, R.id.view_guanzhu, "field 'viewGuanzhu'");
    target.viewJiaoliu = Utils.findRequiredView(source, R.id.view_jiaoliu, "field 'viewJiaoliu'");
    target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", ConstraintLayout.class);
    // The field name and the id differ (mViewPager against frineds_viewpager). The binding goes by
    // id alone, so renaming the XML id means editing this line.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.frineds_viewpager, "field 'mViewPager'", MyMeasureHeightViewPager.class);
    target.rlALl = Utils.findRequiredViewAsType(source, R.id.rlALl, "field 'rlALl'", RelativeLayout.class);
    // The scroll view and refresh layout are checked against their custom classes. The layout must
    // declare exactly these types, or a subclass, at these ids.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The "Top" lookups bind a second set of ids, separate from the similar fields above. Both
    // sets must be present in the same layout for binding to succeed.
    target.viewCenterTop = Utils.findRequiredView(source, R.id.view_center_top, "field 'viewCenterTop'");
    target.allTvTop = Utils.findRequiredViewAsType(source, R.id.all_tv_top, "field 'allTvTop'", TextView.class);
    target.tvGuanzhuTop = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_top, "field 'tvGuanzhuTop'", TextView.class);
    target.tvJiaoliuTop = Utils.findRequiredViewAsType(source, R.id.tv_jiaoliu_top, "field 'tvJiaoliuTop'", TextView.class);
    target.allViewTop = Utils.findRequiredView(source, R.id.all_view_top, "field 'allViewTop'");
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.viewGuanzhuTop = Utils.findRequiredView(source, R.id.view_guanzhu_top, "field 'viewGuanzhuTop'");
    target.viewJiaoliuTop = Utils.findRequiredView(source, R.id.view_jiaoliu_top, "field 'viewJiaoliuTop'");
    target.clAllTop = Utils.findRequiredViewAsType(source, R.id.cl_all_top, "field 'clAllTop'", ConstraintLayout.class);
    // A plain View again, with no type check, like viewLine and viewCenter.
    target.viewArgb = Utils.findRequiredView(source, R.id.view_argb, "field 'viewArgb'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    target.cvHeadTop = Utils.findRequiredViewAsType(source, R.id.cv_head_top, "field 'cvHeadTop'", RoundedImageView.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.renZhnegStatusTop = Utils.findRequiredViewAsType(source, R.id.renZhnegStatusTop, "field 'renZhnegStatusTop'", SuperTextView.class);
    target.superGuanzhuTop = Utils.findRequiredViewAsType(source, R.id.super_guanzhu_top, "field 'superGuanzhuTop'", SuperTextView.class);
    target.superAddFriendsTop = Utils.findRequiredViewAsType(source, R.id.super_addFriends_top, "field 'superAddFriendsTop'", SuperTextView.class);
    target.llAddTop = Utils.findRequiredViewAsType(source, R.id.ll_add_top, "field 'llAddTop'", LinearLayout.class);
    target.superCancelTop = Utils.findRequiredViewAsType(source, R.id.super_cancel_top, "field 'superCancelTop'", SuperTextView.class);
    target.superSendMsgTop = Utils.findRequiredViewAsType(source, R.id.super_sendMsg_top, "field 'superSendMsgTop'", SuperTextView.class);
    target.llCancelTop = Utils.findRequiredViewAsType(source, R.id.ll_cancel_top, "field 'llCancelTop'", LinearLayout.class);
    target.superGuanzhu = Utils.findRequiredViewAsType(source, R.id.super_guanzhu, "field 'superGuanzhu'", SuperTextView.class);
    target.superAddFriends = Utils.findRequiredViewAsType(source, R.id.super_addFriends, "field 'superAddFriends'", SuperTextView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.superCancel = Utils.findRequiredViewAsType(source, R.id.super_cancel, "field 'superCancel'", SuperTextView.class);
    target.superSendMsg = Utils.findRequiredViewAsType(source, R.id.super_sendMsg, "field 'superSendMsg'", SuperTextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    // Last lookup. Adding a bound field means adding a line here and a matching null assignment in
    // unbind(), or the field keeps its view after unbinding.
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind() to call this version, so these fields
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local copy so the field can be cleared first while the fields are still nulled
    // through the local.
    FriendsMainActivity target = this.target;
    // A second unbind() call finds null here and throws instead of quietly doing nothing. Callers
    // must track whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so later calls are rejected even though this method
    // itself runs straight through.
    this.target = null;

    // Each field is set back to null in the same order as binding. After this, any activity code
    // that reads these fields sees null.
    target.imgTop = null;
    target.renZhnegStatus = null;
    target.tvName = null;
    target.stvAddress = null;
    target.tvProvider = null;
    target.viewLine = null;
    target.tvNum = null;
    target.tvGuanzhu2 = null;
    target.tvFansNum = null;
    target.tvFans = null;
    target.llMine = null;
    target.cvHead = null;
    target.viewCenter = null;
    target.allTv = null;
    target.tvGuanzhu = null;
    target.tvJiaoliu = null;
    target.allView = null;
    target.viewGuanzhu = null;
    target.viewJiaoliu = null;
    target.clAll = null;
    target.mViewPager = null;
    // The oddly cased rlALl is cleared here by that exact name, matching its binding above.
    target.rlALl = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.viewCenterTop = null;
    target.allTvTop = null;
    target.tvGuanzhuTop = null;
    target.tvJiaoliuTop = null;
    target.allViewTop = null;
    target.llBack = null;
    target.viewGuanzhuTop = null;
    target.viewJiaoliuTop = null;
    target.clAllTop = null;
    target.viewArgb = null;
    target.llTop = null;
    target.ivBack = null;
    target.ivBackTop = null;
    target.cvHeadTop = null;
    target.tvNameTop = null;
    target.renZhnegStatusTop = null;
    target.superGuanzhuTop = null;
    target.superAddFriendsTop = null;
    target.llAddTop = null;
    target.superCancelTop = null;
    target.superSendMsgTop = null;
    target.llCancelTop = null;
    target.superGuanzhu = null;
    target.superAddFriends = null;
    target.llAdd = null;
    target.superCancel = null;
    target.superSendMsg = null;
    target.llCancel = null;
    target.llMsg = null;
    // Final cleared field. After this the activity keeps no reference to any view bound here.
    target.rlClick = null;
  }
}
