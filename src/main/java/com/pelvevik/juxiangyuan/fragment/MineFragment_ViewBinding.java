/*
 * Connects MineFragment to its layout. The constructor looks up thirty-seven views in source and
 * stores them in the fragment's fields, then gives twenty-six views a click listener that forwards
 * to the fragment's single onClick. Each clickable view is also kept in a field of its own, so
 * unbind can detach its listener later. unbind undoes both steps and may run only once. Some
 * views, such as tv_sign, cv_head and tv_manage, are stored in a fragment field and are also
 * clickable; others, such as ll_money, appear here only as click targets.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private MineFragment target;

  /**
   * Each field like this one keeps a clickable view found in the constructor, here iv_setting, so
   * that unbind can remove its listener. These fields carry no other meaning and are nulled in
   * unbind.
   */
  private View view2131297114;

  private View view2131296630;

  private View view2131298663;

  private View view2131297352;

  private View view2131297354;

  private View view2131297426;

  private View view2131298304;

  private View view2131298562;

  private View view2131297331;

  private View view2131297046;

  private View view2131298747;

  private View view2131298437;

  private View view2131298479;

  private View view2131298745;

  private View view2131298454;

  private View view2131297081;

  private View view2131298572;

  private View view2131298573;

  private View view2131298574;

  private View view2131298575;

  private View view2131298565;

  private View view2131298564;

  private View view2131298570;

  private View view2131298511;

  private View view2131298538;

  private View view2131298735;

  /**
   * Binding stops at the first view that is missing or of the wrong type, with the exception
   * thrown by Utils. Fields and listeners set before that point stay set, and the constructor
   * throws, so the fragment is left partly bound.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each click binding; its value matters only until the matching field copies it.
    View view;
    // Each lookup checks both presence and type, and the quoted description names the field in the
    // exception message when the check fails.
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_degree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tv_degree'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", RoundedImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llFriends = Utils.findRequiredViewAsType(source, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.ll_members = Utils.findRequiredViewAsType(source, R.id.ll_members, "field 'll_members'", LinearLayout.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
    target.tv_jxj = Utils.findRequiredViewAsType(source, R.id.tv_jxj, "field 'tv_jxj'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_vip_text = Utils.findRequiredViewAsType(source, R.id.tv_vip_text, "field 'tv_vip_text'", TextView.class);
    target.tv_utils = Utils.findRequiredViewAsType(source, R.id.tv_utils, "field 'tv_utils'", TextView.class);
    // The field name and the id differ here: superTextViewXy comes from xyrenZhnegStatus.
    target.superTextViewXy = Utils.findRequiredViewAsType(source, R.id.xyrenZhnegStatus, "field 'superTextViewXy'", SuperTextView.class);
    target.renZhnegStatus = Utils.findRequiredViewAsType(source, R.id.renZhnegStatus, "field 'renZhnegStatus'", SuperTextView.class);
    target.tv_newPay = Utils.findRequiredViewAsType(source, R.id.tv_newPay, "field 'tv_newPay'", TextView.class);
    target.cardHome = Utils.findRequiredViewAsType(source, R.id.card_home, "field 'cardHome'", CardView.class);
    target.cardFriends = Utils.findRequiredViewAsType(source, R.id.card_friends, "field 'cardFriends'", CardView.class);
    target.cardShop = Utils.findRequiredViewAsType(source, R.id.card_shop, "field 'cardShop'", CardView.class);
    target.rlRenzheng = Utils.findRequiredViewAsType(source, R.id.rl_renzheng, "field 'rlRenzheng'", RelativeLayout.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.tv_yxb = Utils.findRequiredViewAsType(source, R.id.tv_yxb, "field 'tv_yxb'", TextView.class);
    target.tvOrderRenZheng = Utils.findRequiredViewAsType(source, R.id.tv_orderRenZheng, "field 'tvOrderRenZheng'", TextView.class);
    target.tv_invitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tv_invitation'", TextView.class);
    // Must be an ObservableScrollView, not just any ScrollView, or binding throws.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ObservableScrollView.class);
    // Click lookups check presence only, since a listener needs no particular view type. The
    // description names onClick as the binding that failed.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view2131297114 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has run again after the last accepted click, so a double tap reaches onClick once. Its
    // enabled flag is shared, so it also drops a click on another such view in that interval.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty-six listeners call the same method with the clicked view, so onClick must
        // tell the sources apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    // cv_head was already stored in target.cv_head above. This lookup returns the same view and
    // adds the listener to it.
    view = Utils.findRequiredView(source, R.id.cv_head, "method 'onClick'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_sign is likewise both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onClick'");
    view2131298663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_members, bound to a field above, also gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_members, "method 'onClick'");
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_money has no fragment field; this listener and view2131297354 are its only references
    // here.
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onClick'");
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_yixuebi is another click-only view without a fragment field.
    view = Utils.findRequiredView(source, R.id.ll_yixuebi, "method 'onClick'");
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_chuancheng is also click-only.
    view = Utils.findRequiredView(source, R.id.tv_chuancheng, "method 'onClick'");
    view2131298304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_order is click-only; it is a different view from the tv_orderStatus ones below.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    view2131298562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_integral is click-only.
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_code is click-only.
    view = Utils.findRequiredView(source, R.id.iv_code, "method 'onClick'");
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_wodetuandui, tv_history, tv_jingli and tv_wechat are click-only as well.
    view = Utils.findRequiredView(source, R.id.tv_wodetuandui, "method 'onClick'");
    view2131298747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    view2131298437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingli, "method 'onClick'");
    view2131298479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    view2131298745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_invitation is both stored in a field and made clickable.
    view = Utils.findRequiredView(source, R.id.tv_invitation, "method 'onClick'");
    view2131298454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_level, also held in target.iv_level, is clickable too.
    view = Utils.findRequiredView(source, R.id.iv_level, "method 'onClick'");
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four status views, tv_orderStatus1 to tv_orderStatus4, get separate listeners but reach
    // the same onClick, which must tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_orderStatus1, "method 'onClick'");
    view2131298572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderStatus2, "method 'onClick'");
    view2131298573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderStatus3, "method 'onClick'");
    view2131298574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderStatus4, "method 'onClick'");
    view2131298575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_orderCollect and tv_orderAddress are click-only.
    view = Utils.findRequiredView(source, R.id.tv_orderCollect, "method 'onClick'");
    view2131298565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderAddress, "method 'onClick'");
    view2131298564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same view as target.tvOrderRenZheng, found again by its id tv_orderRenZheng to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_orderRenZheng, "method 'onClick'");
    view2131298570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_manage is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_manage, "method 'onClick'");
    view2131298511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same holds for tv_newPay.
    view = Utils.findRequiredView(source, R.id.tv_newPay, "method 'onClick'");
    view2131298538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_utils is the last click binding, and view2131298735 is the last field that unbind clears.
    view = Utils.findRequiredView(source, R.id.tv_utils, "method 'onClick'");
    view2131298735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the fragment's view fields, then each listener
   * together with its view field, in the order they were bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call sees null here and throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches every later call.
    this.target = null;

    // Nulling these fields leaves the fragment with no references into this layout; fragment code
    // that reads them after unbind sees null.
    target.tv_buy = null;
    target.tv_degree = null;
    target.tv_name = null;
    target.tv_collection = null;
    target.tv_follow = null;
    target.tv_service = null;
    target.tv_card = null;
    target.cv_head = null;
    target.llMain = null;
    target.root = null;
    target.llGz = null;
    target.tvGz = null;
    target.llFans = null;
    target.tvFans = null;
    target.llFriends = null;
    target.tvFriends = null;
    target.ll_members = null;
    target.tv_manage = null;
    target.tv_jf = null;
    target.tv_jxj = null;
    target.tv_sign = null;
    target.iv_vip = null;
    target.iv_level = null;
    target.tv_vip_text = null;
    target.tv_utils = null;
    target.superTextViewXy = null;
    target.renZhnegStatus = null;
    target.tv_newPay = null;
    target.cardHome = null;
    target.cardFriends = null;
    target.cardShop = null;
    target.rlRenzheng = null;
    target.re = null;
    target.tv_yxb = null;
    target.tvOrderRenZheng = null;
    target.tv_invitation = null;
    target.scroll_view = null;

    // Each listener holds the target fragment through the captured constructor parameter, so
    // removing it drops the view's link back to the fragment. The field is then nulled, so this
    // binding holds no views either.
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131298663.setOnClickListener(null);
    view2131298663 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131298304.setOnClickListener(null);
    view2131298304 = null;
    view2131298562.setOnClickListener(null);
    view2131298562 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131298747.setOnClickListener(null);
    view2131298747 = null;
    view2131298437.setOnClickListener(null);
    view2131298437 = null;
    view2131298479.setOnClickListener(null);
    view2131298479 = null;
    view2131298745.setOnClickListener(null);
    view2131298745 = null;
    view2131298454.setOnClickListener(null);
    view2131298454 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    // The four order status views are released in the order they were bound.
    view2131298572.setOnClickListener(null);
    view2131298572 = null;
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131298574.setOnClickListener(null);
    view2131298574 = null;
    view2131298575.setOnClickListener(null);
    view2131298575 = null;
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
    view2131298564.setOnClickListener(null);
    view2131298564 = null;
    view2131298570.setOnClickListener(null);
    view2131298570 = null;
    view2131298511.setOnClickListener(null);
    view2131298511 = null;
    view2131298538.setOnClickListener(null);
    view2131298538 = null;
    // This is the last release; after it, the binding holds no references at all.
    view2131298735.setOnClickListener(null);
    view2131298735 = null;
  }
}
