/*
 * Builds its image and text children in code, stacked vertically and centred with 20 dp padding.
 * setEmptyData then swaps the picture and the message, and hides the image when no resource is
 * given.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty-state block for lists: a picture above a line of text, centred.
 */
public class EmptyView extends LinearLayout {
    /**
     * Created once in the constructor and reused by every setEmptyData call.
     */
    private final ImageView mIvEmpty;
    private final TextView mTvEmpty;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 20 dp in pixels; half of it, 10 dp, becomes the gap between the picture and the text.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mIvEmpty = new ImageView(context);
        addView(mIvEmpty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvEmpty = new TextView(context);
        mTvEmpty.setTextColor(Color.parseColor("#999999"));
        // The size is in sp, so the message follows the user's font scale setting.
        mTvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvEmpty.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad / 2;
        addView(mTvEmpty, lp);
    }

    /**
     * @param imgRes picture resource; 0 or a negative value shows the text alone
     * @param text   the message
     */
    public void setEmptyData(int imgRes, String text) {
        if (imgRes > 0) {
            mIvEmpty.setImageResource(imgRes);
            mIvEmpty.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the text moves up into the freed space instead of
            // leaving a gap.
            mIvEmpty.setVisibility(GONE);
        }
        mTvEmpty.setText(text);
    }
}
