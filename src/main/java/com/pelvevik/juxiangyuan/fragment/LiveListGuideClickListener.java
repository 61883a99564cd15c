/*
 * On a click, it hides the live list fragment's guideView and writes false under
 * is_first_livefrag, so later reads of that flag get false.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import com.pelvevik.juxiangyuan.util.UserInfoPrefs;

class LiveListGuideClickListener implements View.OnClickListener {
    final LiveListFragment listFragment;

    LiveListGuideClickListener(LiveListFragment fragment) {
        listFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        listFragment.guideView.hide();
        UserInfoPrefs.getInstance(listFragment.getActivity()).putBoolean("is_first_livefrag", false);
    }
}
