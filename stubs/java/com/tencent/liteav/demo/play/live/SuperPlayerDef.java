package com.tencent.liteav.demo.play.live;

/**
 * Stand-in for Tencent's SuperPlayer demo module (live player, not served): player states.
 */
public class SuperPlayerDef {
    public enum PlayerState { PLAYING, PAUSE, LOADING, END }
}
