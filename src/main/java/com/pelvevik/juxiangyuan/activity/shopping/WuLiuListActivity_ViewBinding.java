/*
 * Binds the six views of a WuLiuListActivity from a root view into its package-visible fields, and
 * clears them on unbind. The one-argument constructor searches the window's decor view. Each
 * required lookup fails at once if an id is missing or holds a view of another class.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class WuLiuListActivity_ViewBinding implements Unbinder {
  private WuLiuListActivity target;

  @UiThread
  public WuLiuListActivity_ViewBinding(WuLiuListActivity target) {
    // Because the decor view is searched, setContentView must already have run when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiuListActivity_ViewBinding(WuLiuListActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'mTopView'", TopTitleView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    // The recycler must be an AutoLoadRecyclerView here, matching the field's declared type; a
    // plain RecyclerView under this id would fail the type check.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuListActivity target = this.target;
    // The null check makes unbind usable only once; a repeated call throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds its views after unbind.
    target.mTopView = null;
    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mRecycle = null;
  }
}
