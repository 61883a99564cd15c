/*
 * Rebuilds its children on each setAvertImages call: one 28 dp CircularImage per URL, loaded by
 * Glide. A white round background shows through the padding as a border, and each image after the
 * first is pulled left by 8 dp so it overlaps the one before.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Row of round head portraits that overlap each other like a pile of cards.
 */
public class PileAvertView extends LinearLayout {
    private final int size;
    private final int overlap;

    public PileAvertView(Context context) {
        this(context, null);
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        size = (int) (28 * density);
        overlap = (int) (8 * density);
    }

    public void setAvertImages(List<String> imageList) {
        // The old portraits are removed first, so a null or empty list leaves the row empty.
        removeAllViews();
        if (imageList == null) {
            return;
        }
        for (int i = 0; i < imageList.size(); i++) {
            CircularImage image = new CircularImage(getContext());
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setColor(Color.WHITE);
            image.setBackground(ring);
            // The border grows with the size: 28 dp at density 3 is 84 px, which gives 84/20+1 = 5
            // px.
            int border = size / 20 + 1;
            image.setPadding(border, border, border, border);
            LayoutParams lp = new LayoutParams(size, size);
            // With the negative margin, each later portrait covers the edge of the one before,
            // because later children are drawn last.
            lp.leftMargin = i == 0 ? 0 : -overlap;
            addView(image, lp);
            Glide.with(getContext()).load(imageList.get(i)).into(image);
        }
    }
}
