/*
 * Click listener that hides the activity's guide view and stores false under "is_first_livelist"
 * through D. activity.guideView must already be assigned when the click arrives.
 */
package com.pelvevik.juxiangyuan.activity.live;

import android.view.View;

import com.pelvevik.juxiangyuan.util.D;

class LiveListCloseListener implements View.OnClickListener {
    final LiveListActivity activity;
    LiveListCloseListener(LiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.guideView.hide();
        D is_qianggou = D.getInstance(activity);
        is_qianggou.putBoolean("is_first_livelist",false);
    }
}
