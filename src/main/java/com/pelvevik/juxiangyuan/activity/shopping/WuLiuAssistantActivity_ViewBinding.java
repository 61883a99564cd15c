/*
 * Binds the four views of a WuLiuAssistantActivity from a root view into its fields, and clears
 * those fields again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup is required, so a missing view or a view of the wrong class fails
 * while binding instead of leaving a null field.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class WuLiuAssistantActivity_ViewBinding implements Unbinder {
  private WuLiuAssistantActivity target;

  @UiThread
  public WuLiuAssistantActivity_ViewBinding(WuLiuAssistantActivity target) {
    // The decor view is searched, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiuAssistantActivity_ViewBinding(WuLiuAssistantActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'mTopView'", TopTitleView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuAssistantActivity target = this.target;
    // Clearing this.target first makes a second unbind call throw, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.mTopView = null;
    target.mRefreshLayout = null;
    target.mRecycle = null;
    target.mEmptyView = null;
  }
}
