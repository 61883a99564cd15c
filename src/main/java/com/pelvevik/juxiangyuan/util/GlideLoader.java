/*
 * Static helpers that load images into ImageViews with Glide. Each one builds its own options for
 * placeholder, error image, cropping and caching, then runs the same guard: the context must be an
 * Activity that is neither finishing nor destroyed, and a url must be given. setPortrait,
 * setImage, setImage2 and setImage3 also turn a bare path into a full address by adding a fixed
 * image host in front. playGif runs no guard at all.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;

public class GlideLoader {
    /**
     * 设置头像
     */
    public static void setPortrait(Context context, String url, final ImageView imageView) {
        // The disk cache keeps the decoded resource and the memory cache stays on, so repeated
        // loads can be served from the caches.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false);
        // The cast means the context must be an Activity; a finishing Activity gets no request.
        if (context != null && !((Activity) context).isFinishing()) {
            if (!TextUtils.isEmpty(url)) {
                // Any url that contains http, https included, is used as it is; otherwise it is a
                // path on the image host, so photo/a.jpg becomes the host prefix followed by
                // photo/a.jpg.
                if(!url.contains("http")){
                    url = "http://pic.images.example/"+url;
                }
                // Glide refuses to start a load for a destroyed Activity, so this call is skipped
                // in that case; a half-size thumbnail is shown until the full image arrives.
                if (!Utils.isDestroy((Activity)context))
                    Glide.with(context).load(url).apply(options)
                            .thumbnail(0.5f)
                            .into(imageView);
            }
        }
    }

    /**
     * Same as setPortrait, but with the general default image, no cropping, no fade-in and a
     * thumbnail at 70 percent size.
     */
    public static void setImage(Context context, String url, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .dontAnimate();
        if (context != null && !((Activity) context).isFinishing()) {
            if (!TextUtils.isEmpty(url)) {
                if(!url.contains("http")){
                    url = "http://pic.images.example/"+url;
                }
                if (!Utils.isDestroy((Activity)context))
                    Glide.with(context).load(url).apply(options)
                        .thumbnail(0.7f)
                        .into(imageView);
            }
        }
    }

    /**
     * Skips both the disk cache and the memory cache, so every call fetches the image again; no
     * thumbnail is requested.
     */
    public static void setImage3(Context context, String url, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        if (context != null && !((Activity) context).isFinishing()) {
            if (!TextUtils.isEmpty(url)) {
                if(!url.contains("http")){
                    url = "http://pic.images.example/"+url;
                }
                if (!Utils.isDestroy((Activity)context))
                    Glide.with(context).load(url).apply(options)
                            .into(imageView);
            }
        }
    }

    /**
     * Builds the same options and request as the three-argument setImage.
     */
    public static void setImage2(Context context, String url, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .dontAnimate();
        if (context != null && !((Activity) context).isFinishing()) {
            if (!TextUtils.isEmpty(url)) {
                if(!url.contains("http")){
                    url = "http://pic.images.example/"+url;
                }
                if (!Utils.isDestroy((Activity)context))
                    Glide.with(context).load(url).apply(options)
                            .thumbnail(0.7f)
                            .into(imageView);
            }
        }
    }

    /**
     * The caller picks the drawable used as placeholder and error image; the context is cast to
     * BaseActivity, so it must be one.
     */
    public static void setImage(Context context, String url, @DrawableRes int id, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(id)
                .error(id)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .dontAnimate();
        if (context != null && !((BaseActivity) context).isFinishing()) {
            // Only null is rejected and no host is added, so an empty string or a bare path goes
            // to Glide unchanged.
            if (url != null) {
                if (!Utils.isDestroy((Activity)context))
                    Glide.with(context).load(url)
                            .apply(options)
                            .thumbnail(0.7f)
                            .into(imageView);
            }
        }
    }

    /**
     * Center-cropped load with a half-size thumbnail; unlike setImage, it expects a complete url.
     */
    public static void setImageSquare(Context context, String url, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false);
        if (context != null && !((BaseActivity) context).isFinishing()) {
            if (url != null) {
                if (!Utils.isDestroy((Activity)context))
                    Glide.with(context).load(url).apply(options)
                        .thumbnail(0.5f)
                        .into(imageView);
            }
        }
    }
    /**
     * 设置头像
     */
    public static void setHead(Context context, String url, final ImageView imageView) {
        // Uses the same options as setPortrait, but the url is neither given a host nor checked
        // for emptiness.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false);
        if (context != null && !((BaseActivity) context).isFinishing()) {
            if (url != null) {
                if (!Utils.isDestroy((Activity)context))
                    Glide.with(context).load(url).apply(options)
                        .thumbnail(0.5f)
                        .into(imageView);
            }
        }
    }

    /**
     * Decodes the resource id as an animated GIF; nothing checks the context, so callers must call
     * it only while the Activity is alive.
     */
    public static void playGif(final Context context, int id, final ImageView imageView){
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false);
        Glide.with(context).asGif().load(id).apply(options).into(imageView);
    }
}
