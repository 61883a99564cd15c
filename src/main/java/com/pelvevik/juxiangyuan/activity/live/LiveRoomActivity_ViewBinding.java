/*
 * Binds four views of LiveRoomActivity by id onto its fields and clears them again on unbind. The
 * one-argument constructor binds against the activity's window decor view. Each lookup throws an
 * exception naming the field when the id is missing or the view has a different type.
 */
package com.pelvevik.juxiangyuan.activity.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyWebView;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  private LiveRoomActivity target;

  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    target.mRlTitleView = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mRlTitleView'", RelativeLayout.class);
    target.mLlView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'mLlView'", LinearLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_fullView, "field 'mFrameLayout'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomActivity target = this.target;
    // unbind may run only once. The target is cleared on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binder no longer holds the activity after unbinding.
    this.target = null;

    target.mRlTitleView = null;
    target.mLlView = null;
    target.mFrameLayout = null;
    target.webView = null;
  }
}
