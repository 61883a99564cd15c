/*
 * Clips the image to the largest circle centred in the view, using an outline provider and outline
 * clipping rather than drawing a mask.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is cut to a circle (head portraits).
 */
public class CircularImage extends AppCompatImageView {
    public CircularImage(Context context) {
        this(context, null);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Center crop fills the whole view, so the circle cut from it has no empty bands.
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The shorter side sets the circle's size: a 100×60 view gets a 60 px circle with
                // left 20 and top 0.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        setClipToOutline(true);
    }
}
