/*
 * Wires a FriendsFragment to the views of its inflated layout and later cuts those links. The
 * constructor looks up each view by resource id inside the given root view and stores it, cast
 * where a class is given, into a field of the fragment; unbind then nulls the same fields and the
 * stored fragment reference. Construction must come first, and unbind may run only once per
 * instance, because a second call finds the reference already cleared.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.ArcView;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyMeasureHeightViewPager;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

/**
 * Holds one fragment's bindings; an instance is good for a single bind and unbind cycle.
 */
public class FriendsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays set from construction until unbind, and null afterwards
   * marks the bindings as released.
   */
  private FriendsFragment target;

  /**
   * Looks up every view from source, which must be the root of the fragment's layout; if any id is
   * absent, the lookup throws and the fields set before it stay filled.
   */
  @UiThread
  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class; the quoted field name only
    // labels the error raised when the view is missing or of another type.
    target.imgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    // The chooseImg field is filled from the view whose id is sendIv, so a change to either the
    // field or that id must keep this pairing.
    target.chooseImg = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'chooseImg'", ImageView.class);
    target.rcyZixun = Utils.findRequiredViewAsType(source, R.id.rcy_zixun, "field 'rcyZixun'", MyRecyclerView.class);
    target.rcyFengcai = Utils.findRequiredViewAsType(source, R.id.rcy_fengcai, "field 'rcyFengcai'", AutoLoadRecyclerView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    // getEditTextBody is a field here, not a getter, and receives the LinearLayout with id
    // editTextBodyLl.
    target.getEditTextBody = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'getEditTextBody'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
    target.allTvTop = Utils.findRequiredViewAsType(source, R.id.all_tv_top, "field 'allTvTop'", TextView.class);
    // Without a class argument the result is a plain View, so this field and those for allViewTop,
    // viewGuanzhu and viewGuanzhuTop must accept View rather than a subtype.
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    target.allViewTop = Utils.findRequiredView(source, R.id.all_view_top, "field 'allViewTop'");
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.tvZixunMore = Utils.findRequiredViewAsType(source, R.id.tv_zixun_more, "field 'tvZixunMore'", TextView.class);
    target.tvGuanzhuTop = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_top, "field 'tvGuanzhuTop'", TextView.class);
    target.viewGuanzhu = Utils.findRequiredView(source, R.id.view_guanzhu, "field 'viewGuanzhu'");
    target.viewGuanzhuTop = Utils.findRequiredView(source, R.id.view_guanzhu_top, "field 'viewGuanzhuTop'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.frineds_viewpager, "field 'mViewPager'", MyMeasureHeightViewPager.class);
    target.arcView = Utils.findRequiredViewAsType(source, R.id.arcview, "field 'arcView'", ArcView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", AutoLoadScrollView.class);
    target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", ConstraintLayout.class);
    target.clAllTop = Utils.findRequiredViewAsType(source, R.id.cl_all_top, "field 'clAllTop'", ConstraintLayout.class);
    target.llZixun = Utils.findRequiredViewAsType(source, R.id.ll_zixun, "field 'llZixun'", LinearLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlALl, "field 'rlAll'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The icon lookups run in the order 1, 4, 2, 5, 3, which has no effect because each call is
    // independent of the others.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon1'", ImageView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'icon4'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon2'", ImageView.class);
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon_5, "field 'icon5'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon3'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tvFengCaiMore = Utils.findRequiredViewAsType(source, R.id.tv_fengcai_more, "field 'tvFengCaiMore'", TextView.class);
    target.stvPublish = Utils.findRequiredViewAsType(source, R.id.stv_publish, "field 'stvPublish'", SuperTextView.class);
    target.emotionRcy = Utils.findRequiredViewAsType(source, R.id.emotion_rcy, "field 'emotionRcy'", RecyclerView.class);
    target.emotionDelImg = Utils.findRequiredViewAsType(source, R.id.emotion_del, "field 'emotionDelImg'", ImageView.class);
    target.emotionRl = Utils.findRequiredViewAsType(source, R.id.emotion_rl, "field 'emotionRl'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.box_more = Utils.findRequiredViewAsType(source, R.id.box_more, "field 'box_more'", TextView.class);
    target.rl_clock = Utils.findRequiredViewAsType(source, R.id.rl_clock, "field 'rl_clock'", LinearLayout.class);
    target.ll_medicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'll_medicine'", LinearLayout.class);
    target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
    target.ll_acupoint = Utils.findRequiredViewAsType(source, R.id.ll_acupoint, "field 'll_acupoint'", LinearLayout.class);
    target.ll_prescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'll_prescription'", LinearLayout.class);
    target.ll_tongue = Utils.findRequiredViewAsType(source, R.id.ll_tongue, "field 'll_tongue'", LinearLayout.class);
  }

  /**
   * Releases the views so the fragment no longer refers to them; subclasses overriding this must
   * call it, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the fragment can still be reached after the field is cleared
    // below.
    FriendsFragment target = this.target;
    // A second unbind finds null here and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the instance counts as unbound from this point on.
    this.target = null;

    // Every field filled by the constructor is set back to null here, one for one; a field added
    // to the constructor needs a matching line in this list.
    target.imgPublish = null;
    target.llTop = null;
    target.mRefreshLayout = null;
    target.tvSearch = null;
    target.banner = null;
    target.llNull = null;
    target.chooseImg = null;
    target.rcyZixun = null;
    target.rcyFengcai = null;
    target.allTv = null;
    target.getEditTextBody = null;
    target.editText = null;
    target.allTvTop = null;
    target.allView = null;
    target.allViewTop = null;
    target.tvGuanzhu = null;
    target.tvZixunMore = null;
    target.tvGuanzhuTop = null;
    target.viewGuanzhu = null;
    target.viewGuanzhuTop = null;
    target.mViewPager = null;
    target.arcView = null;
    target.scroll_view = null;
    target.clAll = null;
    target.clAllTop = null;
    target.llZixun = null;
    target.rlAll = null;
    target.llContent = null;
    target.icon1 = null;
    target.icon4 = null;
    target.icon2 = null;
    target.icon5 = null;
    target.icon3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tvFengCaiMore = null;
    target.stvPublish = null;
    target.emotionRcy = null;
    target.emotionDelImg = null;
    target.emotionRl = null;
    target.rlContent = null;
    target.box_more = null;
    target.rl_clock = null;
    target.ll_medicine = null;
    target.ll_book = null;
    target.ll_acupoint = null;
    target.ll_prescription = null;
    target.ll_tongue = null;
  }
}
