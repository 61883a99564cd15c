/*
 * Hands the HTML parser an empty UrlDrawable at once and starts a Glide load for each image
 * source. When an image arrives, it is sized and given to the placeholder, and the TextView's text
 * is set again so it is laid out with the new bounds.
 */
package com.pelvevik.juxiangyuan.view.htmltv;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of an HTML text from the web (through Glide). Each picture starts as an
 * empty placeholder and is scaled to the text width once it has arrived; the text is then laid
 * out again.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder's bounds start empty, so the picture takes no space until it has loaded.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(container.getContext()).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                // Before layout the TextView's width is 0, so the image's own width is used
                // instead, at least 1px.
                if (width <= 0 || w <= 0) {
                    width = Math.max(w, 1);
                }
                // Keeps the aspect ratio: with a 1020px content width, a 510x300 image becomes
                // 1020x600. Without an intrinsic width, the height stays the intrinsic height.
                int height = w > 0 ? h * width / w : h;
                resource.setBounds(0, 0, width, height);
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = resource;
                // Setting the same text again makes the TextView lay the text out anew, so the
                // line grows to the image's new bounds.
                container.setText(container.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    /**
     * Draws the loaded drawable once it is set and nothing before that; alpha and colour filters
     * are ignored.
     */
    private static class UrlDrawable extends Drawable {
        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable android.graphics.ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
