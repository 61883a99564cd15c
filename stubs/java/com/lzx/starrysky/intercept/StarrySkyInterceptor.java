package com.lzx.starrysky.intercept;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.utils.MainLooper;

/**
 * Replacement for StarrySky 2.x (not served): runs before a song is played; playback goes on only
 * when every interceptor calls onContinue.
 */
public interface StarrySkyInterceptor {
    void process(SongInfo songInfo, MainLooper mainLooper, InterceptorCallback callback);
}
