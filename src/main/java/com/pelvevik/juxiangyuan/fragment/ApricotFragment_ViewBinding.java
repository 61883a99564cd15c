/*
 * Binds the many views of an ApricotFragment from its inflated layout and connects three clickable
 * text views to the fragment's onViewClicked. The constructor assigns each fragment field by
 * layout id, and a missing id or a wrong view type makes Butter Knife's Utils throw during
 * binding. The three clickable views are also kept in this object's fields. unbind then clears
 * every fragment field, removes those three listeners and marks the binding as used.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PileAvertView;

public class ApricotFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent.
   */
  private ApricotFragment target;

  /**
   * The three views that get click listeners, kept here so unbind can detach them.
   */
  private View tvJoinColorView, allTvColorView, tvGuanzhuColorView;

  @UiThread
  public ApricotFragment_ViewBinding(ApricotFragment target, View source) {
    this.target = target;

    View view;
    // The title, zone name, zone title and people-count text views are bound as plain TextViews.
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", TextView.class);
    target.tvZoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_zone_title, "field 'tvZoneTitle'", TextView.class);
    target.tvZonePropleNum = Utils.findRequiredViewAsType(source, R.id.tv_zone_prople_num, "field 'tvZonePropleNum'", TextView.class);
    // tv_join is looked up once and then serves as the field, the kept view and the click source.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinColorView = view;
    // All three clickable views share target.onViewClicked, which must branch on the view it is
    // given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The zone image, Banner, assemble layout, PileAvertView and the rounded send image each come
    // from their own id.
    target.imgPrefecture = Utils.findRequiredViewAsType(source, R.id.img_prefecture, "field 'imgPrefecture'", ImageView.class);
    target.apricotBanner = Utils.findRequiredViewAsType(source, R.id.apricot_banner, "field 'apricotBanner'", Banner.class);
    target.layoutAssemble = Utils.findRequiredViewAsType(source, R.id.layout_assemble, "field 'layoutAssemble'", RelativeLayout.class);
    target.pileAvertView = Utils.findRequiredViewAsType(source, R.id.pileAvertView, "field 'pileAvertView'", PileAvertView.class);
    target.imgSendIv = Utils.findRequiredViewAsType(source, R.id.img_sendIv, "field 'imgSendIv'", RoundedImageView.class);
    // Two HorizontalScrollViews are bound: hor_scroll_top and hor_scroll.
    target.horScrollTop = Utils.findRequiredViewAsType(source, R.id.hor_scroll_top, "field 'horScrollTop'", HorizontalScrollView.class);
    target.horScroll = Utils.findRequiredViewAsType(source, R.id.hor_scroll, "field 'horScroll'", HorizontalScrollView.class);
    target.imgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    // Five text views whose ids end in _top are bound here, and the five just below with matching
    // ids lack that suffix; each set fills its own fields.
    target.tvDiscussionTop = Utils.findRequiredViewAsType(source, R.id.tv_Discussion_top, "field 'tvDiscussionTop'", TextView.class);
    target.tvCourseLearningTop = Utils.findRequiredViewAsType(source, R.id.tv_CourseLearning_top, "field 'tvCourseLearningTop'", TextView.class);
    target.tvCaseSharingTop = Utils.findRequiredViewAsType(source, R.id.tv_CaseSharing_top, "field 'tvCaseSharingTop'", TextView.class);
    target.tvGroupIearningTop = Utils.findRequiredViewAsType(source, R.id.tv_GroupIearning_top, "field 'tvGroupIearningTop'", TextView.class);
    target.tvTrainingTop = Utils.findRequiredViewAsType(source, R.id.tv_training_top, "field 'tvTrainingTop'", TextView.class);
    target.tvDiscussion = Utils.findRequiredViewAsType(source, R.id.tv_Discussion, "field 'tvDiscussion'", TextView.class);
    target.tvCourseLearning = Utils.findRequiredViewAsType(source, R.id.tv_CourseLearning, "field 'tvCourseLearning'", TextView.class);
    target.tvCaseSharing = Utils.findRequiredViewAsType(source, R.id.tv_CaseSharing, "field 'tvCaseSharing'", TextView.class);
    target.tvGroupIearning = Utils.findRequiredViewAsType(source, R.id.tv_GroupIearning, "field 'tvGroupIearning'", TextView.class);
    target.tvTraining = Utils.findRequiredViewAsType(source, R.id.tv_training, "field 'tvTraining'", TextView.class);
    // The scroll view is the app's AutoLoadScrollView and the refresh container is a
    // SmartRefreshLayout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Five MyRecyclerView lists are bound across this constructor: recycler_view,
    // course_recy_view, case_sharing_recyclerView, group_recy_view and training_recyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", MyRecyclerView.class);
    target.course_recy_view = Utils.findRequiredViewAsType(source, R.id.course_recy_view, "field 'course_recy_view'", MyRecyclerView.class);
    target.layout_anli = Utils.findRequiredViewAsType(source, R.id.layout_anli, "field 'layout_anli'", RelativeLayout.class);
    // all_tv follows the same pattern as tv_join: a single lookup for the field, the kept view and
    // the listener.
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    allTvColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // allView and viewGuanzhu are bound as plain View with no type check.
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    // tv_guanzhu is the third and last view wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    tvGuanzhuColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewGuanzhu = Utils.findRequiredView(source, R.id.view_guanzhu, "field 'viewGuanzhu'");
    // The ConstraintLayout cl_all is bound with a type check like the other typed fields.
    target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", ConstraintLayout.class);
    target.case_sharing_recyclerView = Utils.findRequiredViewAsType(source, R.id.case_sharing_recyclerView, "field 'case_sharing_recyclerView'", MyRecyclerView.class);
    target.group_recy_view = Utils.findRequiredViewAsType(source, R.id.group_recy_view, "field 'group_recy_view'", MyRecyclerView.class);
    target.training_recyclerView = Utils.findRequiredViewAsType(source, R.id.training_recyclerView, "field 'training_recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApricotFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null so the fragment holds no views
    // after unbinding.
    target.tvTypeTitle = null;
    target.tvZoneName = null;
    target.tvZoneTitle = null;
    target.tvZonePropleNum = null;
    target.tvJoin = null;
    target.imgPrefecture = null;
    target.apricotBanner = null;
    target.layoutAssemble = null;
    target.pileAvertView = null;
    target.imgSendIv = null;
    target.horScrollTop = null;
    target.horScroll = null;
    target.imgPublish = null;
    target.tvDiscussionTop = null;
    target.tvCourseLearningTop = null;
    target.tvCaseSharingTop = null;
    target.tvGroupIearningTop = null;
    target.tvTrainingTop = null;
    target.tvDiscussion = null;
    target.tvCourseLearning = null;
    target.tvCaseSharing = null;
    target.tvGroupIearning = null;
    target.tvTraining = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.recycler_view = null;
    target.course_recy_view = null;
    target.layout_anli = null;
    target.allTv = null;
    target.allView = null;
    target.tvGuanzhu = null;
    target.viewGuanzhu = null;
    target.clAll = null;
    target.case_sharing_recyclerView = null;
    target.group_recy_view = null;
    target.training_recyclerView = null;

    // Listeners are removed through the kept views, since the fragment's copies are already null.
    tvJoinColorView.setOnClickListener(null);
    tvJoinColorView = null;
    allTvColorView.setOnClickListener(null);
    allTvColorView = null;
    tvGuanzhuColorView.setOnClickListener(null);
    tvGuanzhuColorView = null;
  }
}
