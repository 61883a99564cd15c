/*
 * GuideView callback that does the same as LiveListCloseListener: a tap on the guide hides
 * activity.guideView and stores false for "is_first_livelist" through D. Both ways of closing the
 * guide therefore leave the same stored value.
 */
package com.pelvevik.juxiangyuan.activity.live;

import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.view.GuideView;

class LiveListGuideCallback implements GuideView.OnClickCallback {
    final LiveListActivity activity;
    LiveListGuideCallback(LiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickedGuideView() {
        activity.guideView.hide();

        D is_qianggou = D.getInstance(activity);
        is_qianggou.putBoolean("is_first_livelist",false);
    }
}
