package com.lzx.starrysky.imageloader;

import android.content.Context;

/**
 * Replacement for StarrySky 2.x (not served): loads cover images (only kept in the config, since
 * this replacement shows no notification).
 */
public interface ImageLoaderStrategy {
    void loadImage(Context context, String imgUrl, ImageLoaderCallBack callBack);
}
