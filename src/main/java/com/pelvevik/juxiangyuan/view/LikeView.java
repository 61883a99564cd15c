/*
 * Keeps the liked flag and the count as its only state, and redraws the icon, colour and number
 * from them through showState after every change. A tap only reports the current flag to the
 * listener and changes nothing itself, so the listener must call setHasLike to flip it.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvevik.juxiangyuan.R;

/**
 * Like button: a thumb icon (blue when liked, grey otherwise) with the like count. A tap hands
 * the state from before the tap to the listener, which decides what to do; flipping the state with
 * setHasLike also moves the shown count by one.
 */
public class LikeView extends AppCompatTextView {
    private boolean hasLike;
    private int likeCount;
    private OnLikeListeners onLikeListeners;

    public interface OnLikeListeners {
        void like(boolean hasLike);
    }

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // A 4 dp gap between the icon and the number.
        setCompoundDrawablePadding((int) (4 * getResources().getDisplayMetrics().density));
        // Lets the text view take taps, so that performClick, and with it the listener, runs.
        setClickable(true);
        showState();
    }

    public void setOnLikeListeners(OnLikeListeners onLikeListeners) {
        this.onLikeListeners = onLikeListeners;
    }

    public void setHasLike(boolean like) {
        if (like != hasLike) {
            // The count moves only when the flag really changes, and never goes below zero: a
            // liked view showing 0 that is set to unliked stays at 0.
            likeCount = Math.max(0, likeCount + (like ? 1 : -1));
        }
        hasLike = like;
        showState();
    }

    public void setLikeCount(int count) {
        // Takes the count as given with no clamping; a later setHasLike that flips the flag adds
        // one to it or subtracts one from it.
        likeCount = count;
        showState();
    }

    private void showState() {
        setCompoundDrawablesWithIntrinsicBounds(hasLike ? R.mipmap.praise_blue : R.mipmap.praise_gray, 0, 0, 0);
        setTextColor(hasLike ? Color.parseColor("#1880DE") : Color.parseColor("#999999"));
        setText(String.valueOf(likeCount));
    }

    @Override
    public boolean performClick() {
        if (onLikeListeners != null) {
            onLikeListeners.like(hasLike);
        }
        return super.performClick();
    }
}
