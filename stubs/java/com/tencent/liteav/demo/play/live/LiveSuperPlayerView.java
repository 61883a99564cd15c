package com.tencent.liteav.demo.play.live;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Tencent's SuperPlayer demo module (live player, not served): the live variant of
 * the black player area.
 */
public class LiveSuperPlayerView extends SuperPlayerView {
    public LiveSuperPlayerView(Context context) {
        super(context);
    }

    public LiveSuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
