/*
 * Builds five star images in a horizontal row at construction, then switches each one between the
 * platform's on and off star drawables; setStar is the only state change, and it starts at zero.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of five stars; setStar(n) lights the first n of them.
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 2dp of padding on each side, converted to pixels; at density 3 this is 6px.
        int pad = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setPadding(pad, 0, pad, 0);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setStar(0);
    }

    /**
     * Values below 1 light no star and values of 5 or more light all five; for example, setStar(3)
     * lights children 0 to 2.
     */
    public void setStar(int star) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star
                    ? android.R.drawable.star_on : android.R.drawable.star_off);
        }
    }
}
