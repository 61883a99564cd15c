/*
 * Binds the left list, right list and scroll view fields of AllShopActivity from the activity's
 * decor view, and nulls them on unbind. Each id is looked up as required and cast to its class, so
 * a layout without rv_left, listView_right or scroll throws while binding. unbind clears target
 * first, so calling it a second time throws.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;
import com.pelvevik.juxiangyuan.view.YListView;

public class AllShopActivity_ViewBinding implements Unbinder {
  private AllShopActivity target;

  @UiThread
  public AllShopActivity_ViewBinding(AllShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllShopActivity_ViewBinding(AllShopActivity target, View source) {
    this.target = target;

    target.mRecyclerLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRecyclerLeft'", MyRecyclerView.class);
    target.mListViewRight = Utils.findRequiredViewAsType(source, R.id.listView_right, "field 'mListViewRight'", YListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call is stopped by the null check above.
    this.target = null;

    target.mRecyclerLeft = null;
    target.mListViewRight = null;
    target.mScrollView = null;
  }
}
