package com.lzx.starrysky.playback;

/**
 * Replacement for StarrySky 2.x (not served): an audio focus change as a player command
 * (-1 stop, 0 pause, 1 play, 2 keep playing at a lower volume) and the volume to use.
 */
public class FocusInfo {
    private final int playerCommand;
    private final float volume;

    public FocusInfo(int playerCommand, float volume) {
        this.playerCommand = playerCommand;
        this.volume = volume;
    }

    public int getPlayerCommand() { return playerCommand; }
    public float getVolume() { return volume; }
}
