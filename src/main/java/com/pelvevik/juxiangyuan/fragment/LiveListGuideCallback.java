/*
 * When the guide is clicked, it hides the live list fragment's guideView and stores
 * is_first_livefrag as false in UserInfoPrefs.
 */
package com.pelvevik.juxiangyuan.fragment;

import com.pelvevik.juxiangyuan.util.UserInfoPrefs;
import com.pelvevik.juxiangyuan.view.GuideView;

class LiveListGuideCallback implements GuideView.OnClickCallback {
    final LiveListFragment listFragment;

    LiveListGuideCallback(LiveListFragment fragment) {
        listFragment = fragment;
    }

    @Override
    public void onClickedGuideView() {
        listFragment.guideView.hide();
        UserInfoPrefs.getInstance(listFragment.getActivity()).putBoolean("is_first_livefrag", false);
    }
}
