/*
 * Adapts Glide to the banner widget: createImageView makes each page a rounded view, and
 * displayImage loads that page's path into it center-cropped, with a default picture shown while
 * loading or on failure.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.loader.ImageLoader;
import com.pelvevik.juxiangyuan.R;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .centerCrop();
        // Without a context nothing is loaded; the path is turned into text first, so a null path
        // becomes the string null.
        if(context!=null)
            Glide.with(context).load(String.valueOf(path))
                    .apply(options)
                    .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView roundedImageView = new RoundedImageView(context);
        roundedImageView.setCornerRadius(14.0F);
        return roundedImageView;
    }

}
