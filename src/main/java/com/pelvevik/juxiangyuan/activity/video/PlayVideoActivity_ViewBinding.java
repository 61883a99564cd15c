/*
 * Connects the video playback screen's layout to the fields of PlayVideoActivity and sends its
 * taps to the activity's single onClick method. The constructor finds each view by id under the
 * source root and casts it to the field's type. For each of the 14 tappable views it keeps the
 * view in a private field and attaches a listener that forwards to target.onClick. unbind must run
 * once, after which every activity field and listener set here is cleared; a second call throws.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;

public class PlayVideoActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and reset to null by unbind, which uses null as its "already cleared"
   * marker.
   */
  private PlayVideoActivity target;

  /**
   * Each of these holds a view that was given a click listener, only so unbind can remove that
   * listener later; views without a listener get no field here.
   */
  private View teacherClickView;
  private View followClickView;
  private View commentClickView;
  private View audioClickView;
  private View backClickView;
  private View back1ClickView;
  private View againClickView;
  private View leftClickView;
  private View rightClickView;
  private View collectionClickView;
  private View promptClickView;
  private View back2ClickView;
  private View layoutAgainClickView;
  private View shareClickView;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // Searches the window's decor view, so every id is looked up in the whole activity layout;
    // setContentView must already have run, or each required lookup throws an exception naming the
    // missing field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step; the quoted text is only used in the
    // exception message when the id is absent or the view has a different type.
    target.main_super_player_view = Utils.findRequiredViewAsType(source, R.id.main_super_player_view, "field 'main_super_player_view'", SuperPlayerView.class);
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    // Reused for every tappable view, because the same View instance is needed for the cast, for
    // the stored field and for setting the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher' and method 'onClick'");
    target.tv_teacher = Utils.castView(view, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    teacherClickView = view;
    // DebouncingOnClickListener suppresses a quick repeat click, so a double tap does not call
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so the activity must tell the views apart
        // by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is bound as a WebView; if the layout element at this id becomes a different view
    // type, the cast here throws.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", MySwipeRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", AutoLoadScrollView.class);
    target.re_comment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 're_comment'", MyRecyclerView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'iv_audio' and method 'onClick'");
    target.iv_audio = Utils.castView(view, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    audioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_1, "field 'll_back_1' and method 'onClick'");
    target.ll_back_1 = Utils.castView(view, R.id.ll_back_1, "field 'll_back_1'", LinearLayout.class);
    back1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike iv_audio, the two other audio icons get a field but no click listener.
    target.iv_audio_1 = Utils.findRequiredViewAsType(source, R.id.iv_audio_1, "field 'iv_audio_1'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onClick'");
    target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
    againClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prompt, "field 'll_prompt' and method 'onClick'");
    target.ll_prompt = Utils.castView(view, R.id.ll_prompt, "field 'll_prompt'", LinearLayout.class);
    promptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_top_2 = Utils.findRequiredViewAsType(source, R.id.ll_top_2, "field 'll_top_2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_2, "field 'll_back_2' and method 'onClick'");
    target.ll_back_2 = Utils.castView(view, R.id.ll_back_2, "field 'll_back_2'", LinearLayout.class);
    back2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_audio_2 = Utils.findRequiredViewAsType(source, R.id.iv_audio_2, "field 'iv_audio_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_again, "field 'layout_again' and method 'onClick'");
    target.layout_again = Utils.castView(view, R.id.layout_again, "field 'layout_again'", LinearLayout.class);
    layoutAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share icon has no field on the activity; the listener is its only binding and
    // shareClickView its only stored reference.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the activity fields can still be cleared after this.target is reset.
    PlayVideoActivity target = this.target;
    // Calling unbind a second time ends here with an exception instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before any clearing, so the guard above holds even if a later step fails.
    this.target = null;

    // Dropping the view references means the activity no longer holds its old views once they are
    // unbound.
    target.main_super_player_view = null;
    target.tv_course = null;
    target.tv_teacher = null;
    target.tv_follow = null;
    target.tv_content = null;
    target.tv_comment = null;
    target.refresh_layout = null;
    target.scroll_view = null;
    target.re_comment = null;
    target.ll_comment = null;
    target.iv_audio = null;
    target.ll_back = null;
    target.rl_top = null;
    target.ll_top = null;
    target.ll_back_1 = null;
    target.iv_audio_1 = null;
    target.tv_name = null;
    target.tv_state = null;
    target.tv_again = null;
    target.iv_left = null;
    target.iv_right = null;
    target.iv_collection = null;
    target.ll_prompt = null;
    target.ll_top_2 = null;
    target.ll_back_2 = null;
    target.iv_audio_2 = null;
    target.layout_again = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable; the stored view is then dropped.
    teacherClickView.setOnClickListener(null);
    teacherClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    audioClickView.setOnClickListener(null);
    audioClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    back1ClickView.setOnClickListener(null);
    back1ClickView = null;
    againClickView.setOnClickListener(null);
    againClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    promptClickView.setOnClickListener(null);
    promptClickView = null;
    back2ClickView.setOnClickListener(null);
    back2ClickView = null;
    layoutAgainClickView.setOnClickListener(null);
    layoutAgainClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
