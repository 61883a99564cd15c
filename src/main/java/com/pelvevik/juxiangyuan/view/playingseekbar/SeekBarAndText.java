/*
 * A SeekBar that paints a caption centred on its thumb and passes drag callbacks to one listener,
 * adding the thumb's horizontal position. The caption text is asked from a SongTimeCallBack on
 * every draw. Both the drawing and the listener wrapper use thumbCenterX, so the caption and the
 * reported offset follow the same point.
 */
package com.pelvevik.juxiangyuan.view.playingseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Player seek bar that writes a text (e.g. "01:05/03:05", asked from SongTimeCallBack on every
 * draw) on its thumb, and reports drags together with the thumb's x position.
 */
public class SeekBarAndText extends AppCompatSeekBar {

    public interface OnSeekBarAndtextChangeListener {
        void onProgress(SeekBar seekBar, int progress, float indicatorOffset);

        void onStartTrackingTouch(SeekBar seekBar);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface SongTimeCallBack {
        String getDrawText();
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private SongTimeCallBack songTimeCallBack;

    public SeekBarAndText(Context context) {
        this(context, null);
    }

    public SeekBarAndText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#666666"));
        // The size is 10 scaled pixels: with a scaledDensity of 2 the text is 20 px, and it grows
        // with the user's font scale.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSongTimeCallBack(SongTimeCallBack songTimeCallBack) {
        this.songTimeCallBack = songTimeCallBack;
        // Redraws at once, so a new or removed callback shows without waiting for a progress
        // change.
        invalidate();
    }

    public void setOnSeekBarChangeListener(final OnSeekBarAndtextChangeListener listener) {
        // Installs a single platform listener, so calling this again replaces the earlier one.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(seekBar, progress, fromUser);
                // onProgress always runs after onProgressChanged and gets the thumb centre
                // measured at that moment.
                listener.onProgress(seekBar, progress, thumbCenterX());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    private float thumbCenterX() {
        Drawable thumb = getThumb();
        if (thumb != null) {
            // The thumb's bounds are relative to the padded track shifted by the thumb offset.
            // Adding the left padding and taking back the offset gives view coordinates.
            return getPaddingLeft() - getThumbOffset() + thumb.getBounds().exactCenterX();
        }
        // With no thumb drawable, x is interpolated over the padded width, and a max of 0 counts
        // as 1 so nothing divides by zero. Width 200 with padding 10 on each side and progress 50
        // of 100 gives 10 + 180 × 0.5 = 100.
        int max = getMax() > 0 ? getMax() : 1;
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * (float) getProgress() / max;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (songTimeCallBack == null) {
            return;
        }
        String text = songTimeCallBack.getDrawText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float half = textBounds.width() / 2f;
        // Clamps the centre so the whole caption stays inside the view: a caption 40 px wide over
        // a thumb at x 5 is drawn centred at 20.
        float x = Math.max(half, Math.min(thumbCenterX(), getWidth() - half));
        // Text bounds are measured from the baseline, so subtracting their centre places the
        // middle of the text on the view's vertical middle.
        float y = getHeight() / 2f - textBounds.exactCenterY();
        canvas.drawText(text, x, y, textPaint);
    }
}
