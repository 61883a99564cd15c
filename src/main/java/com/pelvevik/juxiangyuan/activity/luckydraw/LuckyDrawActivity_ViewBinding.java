/*
 * Finds each of the activity's seven view fields by id under a given root view and stores it. A
 * lookup fails if the view is missing or has the wrong type. unbind sets those same fields back to
 * null.
 */
package com.pelvevik.juxiangyuan.activity.luckydraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoPollRecyclerView;
import com.pelvevik.juxiangyuan.view.luckyview.LuckyMonkeyPanelView;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
  private LuckyDrawActivity target;

  @UiThread
  public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target, View source) {
    this.target = target;

    // Each message names the field, so a failed lookup reports which binding broke.
    target.luckyPanelView = Utils.findRequiredViewAsType(source, R.id.lucky_panel, "field 'luckyPanelView'", LuckyMonkeyPanelView.class);
    target.mDrawBtn = Utils.findRequiredViewAsType(source, R.id.id_draw_btn, "field 'mDrawBtn'", ImageView.class);
    target.autoPollRecycler = Utils.findRequiredViewAsType(source, R.id.autoPollRecycler, "field 'autoPollRecycler'", AutoPollRecyclerView.class);
    target.mineScore = Utils.findRequiredViewAsType(source, R.id.mineTv_score, "field 'mineScore'", TextView.class);
    target.markRecode = Utils.findRequiredViewAsType(source, R.id.markRecode, "field 'markRecode'", TextView.class);
    target.mActivityDes = Utils.findRequiredViewAsType(source, R.id.activityDes, "field 'mActivityDes'", ImageView.class);
    target.minePriase = Utils.findRequiredViewAsType(source, R.id.mine_priase, "field 'minePriase'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyDrawActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckyPanelView = null;
    target.mDrawBtn = null;
    target.autoPollRecycler = null;
    target.mineScore = null;
    target.markRecode = null;
    target.mActivityDes = null;
    target.minePriase = null;
  }
}
