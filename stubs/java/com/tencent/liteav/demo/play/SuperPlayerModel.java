package com.tencent.liteav.demo.play;

/**
 * Stand-in for Tencent's SuperPlayer demo module (video player, not served): what to play.
 */
public class SuperPlayerModel {
    public String videoURL;
}
