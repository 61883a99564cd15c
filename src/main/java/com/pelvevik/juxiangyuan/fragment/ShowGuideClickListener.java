/*
 * Forwards every click to the given HomeFragment_old's showGuild, which advances or closes its
 * guide overlay.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

class ShowGuideClickListener implements View.OnClickListener {
    final HomeFragment_old homeFragment;

    ShowGuideClickListener(HomeFragment_old homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.showGuild();
    }
}
