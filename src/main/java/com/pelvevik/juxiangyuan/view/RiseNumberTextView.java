/*
 * Animates its text from 0 to a number stored beforehand by withNumber, rewriting the text with
 * two decimals on every frame for one second.
 */
package com.pelvevik.juxiangyuan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * TextView that counts up from 0 to a number (two decimals) when started.
 */
public class RiseNumberTextView extends AppCompatTextView {
    private static final long DURATION = 1000;
    private float number;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        return this;
    }

    public void start() {
        // With no number set it animates from 0 to 0; Locale.US keeps a dot as the decimal sign,
        // so 12.5 ends as "12.50".
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setText(String.format(Locale.US, "%.2f", (float) a.getAnimatedValue())));
        animator.start();
    }
}
