/*
 * Connects VipActivity's view fields to the views in its layout and wires three of them to its
 * onClick. The constructor looks up each view by id and stores it in the matching field of the
 * target. For the three clickable views it also keeps the view itself, so that unbind can detach
 * the listener later. unbind reverses all of this once: it clears the target reference, nulls
 * every field and removes the three listeners.
 */
package com.pelvevik.juxiangyuan.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private VipActivity target;

  /**
   * Kept only so unbind can remove the click listener from the recharge text. The next two fields
   * do the same for the renewal text and the recharge layout.
   */
  private View view7f090944;

  private View view7f090947;

  private View view7f0903c5;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the given class. A layout change that drops or retypes one of these views therefore breaks
    // construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'recyclerView'", MyRecyclerView.class);
    target.rv_advert = Utils.findRequiredViewAsType(source, R.id.rv_advert, "field 'rv_advert'", MyRecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircularImage.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_advert = Utils.findRequiredViewAsType(source, R.id.tv_advert, "field 'tv_advert'", TextView.class);
    // Click-bound views are first found as a plain View and then cast, and the description names
    // both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
    target.tv_recharge = Utils.castView(view, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    view7f090944 = view;
    // Forwards each accepted click to target.onClick. DebouncingOnClickListener discards a click
    // that follows the previous one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tv_no_vip = Utils.findRequiredViewAsType(source, R.id.tv_no_vip, "field 'tv_no_vip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renewal, "field 'tv_renewal' and method 'onClick'");
    target.tv_renewal = Utils.castView(view, R.id.tv_renewal, "field 'tv_renewal'", TextView.class);
    view7f090947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layouy_recharge, "field 'layouy_recharge' and method 'onClick'");
    target.layouy_recharge = Utils.castView(view, R.id.layouy_recharge, "field 'layouy_recharge'", LinearLayout.class);
    view7f0903c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_item_title1 = Utils.findRequiredViewAsType(source, R.id.tv_item_title1, "field 'tv_item_title1'", TextView.class);
    target.tv_item_subTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_item_subTitle1, "field 'tv_item_subTitle1'", TextView.class);
    target.tv_item_content1 = Utils.findRequiredViewAsType(source, R.id.tv_item_content1, "field 'tv_item_content1'", TextView.class);
    target.tv_item_title2 = Utils.findRequiredViewAsType(source, R.id.tv_item_title2, "field 'tv_item_title2'", TextView.class);
    target.tv_item_subTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_item_subTitle2, "field 'tv_item_subTitle2'", TextView.class);
    target.tv_item_content2 = Utils.findRequiredViewAsType(source, R.id.tv_item_content2, "field 'tv_item_content2'", TextView.class);
    target.tv_item_title3 = Utils.findRequiredViewAsType(source, R.id.tv_item_title3, "field 'tv_item_title3'", TextView.class);
    target.tv_item_subTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_item_subTitle3, "field 'tv_item_subTitle3'", TextView.class);
    target.tv_item_content3 = Utils.findRequiredViewAsType(source, R.id.tv_item_content3, "field 'tv_item_content3'", TextView.class);
    target.tv_item_title4 = Utils.findRequiredViewAsType(source, R.id.tv_item_title4, "field 'tv_item_title4'", TextView.class);
    target.tv_item_subTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_item_subTitle4, "field 'tv_item_subTitle4'", TextView.class);
    target.tv_item_content4 = Utils.findRequiredViewAsType(source, R.id.tv_item_content4, "field 'tv_item_content4'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvVipPic = Utils.findRequiredViewAsType(source, R.id.tv_vip_pic, "field 'tvVipPic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; any later use of
    // them in VipActivity would hit null.
    target.recyclerView = null;
    target.rv_advert = null;
    target.iv_head = null;
    target.tv_name = null;
    target.iv_vip = null;
    target.tv_vip = null;
    target.tv_time = null;
    target.tv_advert = null;
    target.tv_recharge = null;
    target.tv_ok = null;
    target.tv_no_vip = null;
    target.tv_renewal = null;
    target.img_head = null;
    target.layouy_recharge = null;
    target.tv_item_title1 = null;
    target.tv_item_subTitle1 = null;
    target.tv_item_content1 = null;
    target.tv_item_title2 = null;
    target.tv_item_subTitle2 = null;
    target.tv_item_content2 = null;
    target.tv_item_title3 = null;
    target.tv_item_subTitle3 = null;
    target.tv_item_content3 = null;
    target.tv_item_title4 = null;
    target.tv_item_subTitle4 = null;
    target.tv_item_content4 = null;
    target.tvGoodsPrice = null;
    target.tvVipPic = null;

    // Listeners are removed from the saved views, not from the target's fields, which are already
    // null at this point.
    view7f090944.setOnClickListener(null);
    view7f090944 = null;
    view7f090947.setOnClickListener(null);
    view7f090947 = null;
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
  }
}
