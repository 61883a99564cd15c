/*
 * Attaches the thirty view fields of LearnAudioDetailActivity to their views by id, each checked
 * against its declared class, and clears them all in unbind. The constructor must run before the
 * activity touches any of these fields, and unbind may run only once per binding. Adding a field
 * means adding both a lookup here and a matching null assignment in unbind.
 */
package com.pelvevik.juxiangyuan.activity.oncelearn.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.playingseekbar.SeekBarAndText;

public class LearnAudioDetailActivity_ViewBinding implements Unbinder {
  private LearnAudioDetailActivity target;

  @UiThread
  public LearnAudioDetailActivity_ViewBinding(LearnAudioDetailActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnAudioDetailActivity_ViewBinding(final LearnAudioDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class; the quoted text names the field in that message.
    target.detailRootly = Utils.findRequiredViewAsType(source, R.id.detail_rootly, "field 'detailRootly'", CoordinatorLayout.class);
    // The ViewPager and TabLayout are only looked up here; how they are linked is left to the
    // activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    // The id is what is matched, and its spelling differs from the field name here, black_whiteim
    // versus blackWhiteim; renaming one does not rename the other.
    target.blackWhiteim = Utils.findRequiredViewAsType(source, R.id.black_whiteim, "field 'blackWhiteim'", ImageView.class);
    target.totalComment = Utils.findRequiredViewAsType(source, R.id.totalComment, "field 'totalComment'", TextView.class);
    target.totalZan = Utils.findRequiredViewAsType(source, R.id.totalZan, "field 'totalZan'", TextView.class);
    // Typed as SeekBarAndText, so the layout must use that custom view under this id or the lookup
    // throws.
    target.playerProgressbar = Utils.findRequiredViewAsType(source, R.id.player_progressbar, "field 'playerProgressbar'", SeekBarAndText.class);
    // Several controls here are typed as LinearLayout, so the layout must use that class under
    // these ids.
    target.pretoLy = Utils.findRequiredViewAsType(source, R.id.preto_ly, "field 'pretoLy'", LinearLayout.class);
    target.nexttoLy = Utils.findRequiredViewAsType(source, R.id.nextto_ly, "field 'nexttoLy'", LinearLayout.class);
    target.playlistLy = Utils.findRequiredViewAsType(source, R.id.playlist_ly, "field 'playlistLy'", LinearLayout.class);
    target.playspeedLy = Utils.findRequiredViewAsType(source, R.id.playspeed_ly, "field 'playspeedLy'", LinearLayout.class);
    target.playLy = Utils.findRequiredViewAsType(source, R.id.play_ly, "field 'playLy'", LinearLayout.class);
    // Field and id differ in case and underscores, playorPauseIm against playorpause_im.
    target.playorPauseIm = Utils.findRequiredViewAsType(source, R.id.playorpause_im, "field 'playorPauseIm'", ImageView.class);
    target.playstatusTv = Utils.findRequiredViewAsType(source, R.id.playstatus_tv, "field 'playstatusTv'", TextView.class);
    target.playstatus = Utils.findRequiredViewAsType(source, R.id.playstatus, "field 'playstatus'", ImageView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.leftWhiteim = Utils.findRequiredViewAsType(source, R.id.left_whiteim, "field 'leftWhiteim'", ImageView.class);
    target.rightBlackshare = Utils.findRequiredViewAsType(source, R.id.right_blackshare, "field 'rightBlackshare'", ImageView.class);
    // The AppBarLayout is the material components class, not a plain container.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.expandedLy = Utils.findRequiredViewAsType(source, R.id.expanded_ly, "field 'expandedLy'", LinearLayout.class);
    target.leftBlackim = Utils.findRequiredViewAsType(source, R.id.left_blackim, "field 'leftBlackim'", ImageView.class);
    target.collapsedLy = Utils.findRequiredViewAsType(source, R.id.collapsed_ly, "field 'collapsedLy'", LinearLayout.class);
    target.playerIm = Utils.findRequiredViewAsType(source, R.id.player_im, "field 'playerIm'", ImageView.class);
    target.playerexpandLy = Utils.findRequiredViewAsType(source, R.id.playerexpand_ly, "field 'playerexpandLy'", LinearLayout.class);
    // Must be a RoundedImageView in the layout; a plain ImageView under imgCover would make this
    // lookup throw.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", RoundedImageView.class);
    target.playerTitleTv = Utils.findRequiredViewAsType(source, R.id.playerTitle_tv, "field 'playerTitleTv'", TextView.class);
    target.curlengthTv = Utils.findRequiredViewAsType(source, R.id.curlength_tv, "field 'curlengthTv'", TextView.class);
    target.playtotalTv = Utils.findRequiredViewAsType(source, R.id.playtotal_tv, "field 'playtotalTv'", TextView.class);
    // The id imgCover_bg keeps an underscore that the field imgCoverBg drops.
    target.imgCoverBg = Utils.findRequiredViewAsType(source, R.id.imgCover_bg, "field 'imgCoverBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnAudioDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is set back to null, so the activity stops holding its views once
    // unbind returns.
    target.detailRootly = null;
    target.viewPager = null;
    target.tab_layout = null;
    target.blackWhiteim = null;
    target.totalComment = null;
    target.totalZan = null;
    target.playerProgressbar = null;
    target.pretoLy = null;
    target.nexttoLy = null;
    target.playlistLy = null;
    target.playspeedLy = null;
    target.playLy = null;
    target.playorPauseIm = null;
    target.playstatusTv = null;
    target.playstatus = null;
    target.ll_comment = null;
    target.tv_comment = null;
    target.leftWhiteim = null;
    target.rightBlackshare = null;
    target.appbar = null;
    target.expandedLy = null;
    target.leftBlackim = null;
    target.collapsedLy = null;
    target.playerIm = null;
    target.playerexpandLy = null;
    target.imgCover = null;
    target.playerTitleTv = null;
    target.curlengthTv = null;
    target.playtotalTv = null;
    target.imgCoverBg = null;
  }
}
