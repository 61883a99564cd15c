/*
 * A lazily created singleton that serves the picture selector's cache engine by resolving a
 * network image URL to the absolute path of its locally cached file through ImageCacheUtils.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * 描述: Glide 缓存与 图片选择器加载缓存图片的引擎实现处理类
 */
public class GlideCacheEngine implements CacheResourcesEngine {


    private static final int GLIDE_VERSION = 4;
    private static GlideCacheEngine instance;

    private GlideCacheEngine() {
    }

    /**
     * 创建缓存实例
     */
    public static GlideCacheEngine createCacheEngine() {
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载网络图片返回本地磁盘地址
     */
    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
        // An empty string, not null, tells the caller that no cached file was found.
        return cacheFile != null ? cacheFile.getAbsolutePath() : "";
    }
}
