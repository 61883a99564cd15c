package com.tencent.liteav.demo.play.live.model;

import android.content.Context;

import com.tencent.liteav.demo.play.live.SuperPlayerDef;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent's SuperPlayer demo module (live player, not served): records the url and
 * the state that play/stop ask for; nothing is decoded.
 */
public class SuperPlayerImpl implements SuperPlayer {
    private TXCloudVideoView videoView;
    private String url;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;

    public SuperPlayerImpl(Context context, TXCloudVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void play(String url) {
        this.url = url;
        state = SuperPlayerDef.PlayerState.PLAYING;
    }

    @Override
    public void stop() {
        state = SuperPlayerDef.PlayerState.END;
    }

    @Override
    public void destroy() {
        state = SuperPlayerDef.PlayerState.END;
        videoView = null;
    }

    @Override
    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    @Override
    public void setPlayerView(TXCloudVideoView videoView) {
        this.videoView = videoView;
    }
}
