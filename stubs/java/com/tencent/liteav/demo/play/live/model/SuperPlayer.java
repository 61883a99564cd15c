package com.tencent.liteav.demo.play.live.model;

import com.tencent.liteav.demo.play.live.SuperPlayerDef;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent's SuperPlayer demo module (live player, not served): the player.
 */
public interface SuperPlayer {
    void play(String url);

    void stop();

    void destroy();

    SuperPlayerDef.PlayerState getPlayerState();

    void setPlayerView(TXCloudVideoView videoView);
}
