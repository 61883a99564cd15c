/*
 * Adds nothing to the standard player; the two constructors only forward to it, one for creating
 * it in code and one for inflating it from layout XML.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Video player for the intro clips of trailers and group courses (the standard player; the
 * screens hide its back button and bottom progress line themselves).
 */
public class CustomJzvd extends JZVideoPlayerStandard {
    public CustomJzvd(Context context) {
        super(context);
    }

    public CustomJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
