package com.lzx.starrysky.intercept;

import com.lzx.starrysky.SongInfo;

/**
 * Replacement for StarrySky 2.x (not served): an interceptor lets the song through or stops it.
 */
public interface InterceptorCallback {
    void onContinue(SongInfo songInfo);

    void onInterrupt(Throwable exception);
}
