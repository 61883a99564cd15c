package com.lzx.starrysky;

import com.lzx.starrysky.playback.FocusInfo;

/**
 * Replacement for StarrySky 2.x (not served): told of audio focus changes when the player does
 * not manage focus itself.
 */
public interface AudioFocusChangeListener {
    void onAudioFocusChange(FocusInfo focusInfo);
}
