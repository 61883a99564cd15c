/*
 * Draws eight rounded cells at POSITIONS and highlights currentIndex, while a Runnable on the
 * main-thread Handler moves the highlight one cell per step. stepsLeft is -1 while the light spins
 * freely; tryToStop turns it into a countdown, and the last eight steps each add 40ms to the delay
 * so the light slows down. The listener runs when the countdown reaches 0, and running tells
 * callers whether a spin is under way.
 */
package com.pelvevik.juxiangyuan.view.luckyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pelvevik.juxiangyuan.bean.AwardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lucky-draw board: eight prize cells around the middle of a 3x3 grid (the middle is left for the
 * draw button), numbered clockwise from the top-left. startGame() sends a light round the cells;
 * tryToStop(i) lets it run one more round, slowing down, and stop on cell i, then the listener is
 * told.
 */
public class LuckyMonkeyPanelView extends View {
    private static final int CELLS = 8;
    /** grid column and row of each cell, clockwise from the top-left */
    private static final int[][] POSITIONS = {{0, 0}, {1, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}, {0, 1}};
    private static final long FAST_DELAY = 80;

    public interface LuckyMonkeyAnimationListener {
        void onAnimationEnd();
    }

    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cellRect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<AwardBean> awardDataList = new ArrayList<>();
    private LuckyMonkeyAnimationListener listener;
    private int currentIndex;
    private boolean running;
    /**
     * -1 means no stop has been requested; a positive value is the number of steps still to take.
     */
    private int stepsLeft = -1;
    private long delay = FAST_DELAY;

    private final Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            // The highlight moves before the count drops, so the count includes the step that
            // lands on the target cell.
            currentIndex = (currentIndex + 1) % CELLS;
            invalidate();
            if (stepsLeft > 0) {
                stepsLeft--;
                // Slowing starts once fewer than eight steps remain; the waits grow from 120ms to
                // 360ms before the final step.
                if (stepsLeft < CELLS) {
                    delay += 40;
                }
            }
            // The light stops on the target cell, and the next startGame continues from that cell.
            if (stepsLeft == 0) {
                running = false;
                stepsLeft = -1;
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                return;
            }
            handler.postDelayed(this, delay);
        }
    };

    public LuckyMonkeyPanelView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#D2512B"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAwardDataList(List<AwardBean> list) {
        awardDataList = list == null ? new ArrayList<>() : list;
        invalidate();
    }

    public void setGameListener(LuckyMonkeyAnimationListener listener) {
        this.listener = listener;
    }

    public boolean isGameRunning() {
        return running;
    }

    public void startGame() {
        // Removing any queued step first keeps two step chains from running at once.
        handler.removeCallbacks(stepTask);
        running = true;
        // Resetting the countdown and the delay lets a new spin start fast even if the previous
        // one was stopped partway.
        stepsLeft = -1;
        delay = FAST_DELAY;
        handler.postDelayed(stepTask, delay);
    }

    /**
     * Stops the running light on cell position after one more full round.
     */
    public void tryToStop(int position) {
        if (!running) {
            return;
        }
        // The distance to the target, wrapped into the range 0 to 7, plus one full round of 8.
        // With the light on cell 6 and target 3, this gives (3 - 6 + 8) % 8 + 8 = 13 steps, and 6
        // + 13 = 19 lands on 19 % 8 = 3. A target equal to the current cell takes exactly 8 steps,
        // and a repeat call restarts the count from the current cell.
        stepsLeft = (position - currentIndex + CELLS) % CELLS + CELLS;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the step chain, so no onAnimationEnd follows after the view leaves the window.
        handler.removeCallbacks(stepTask);
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Makes the view square, using the smaller side when the height is exact and the width
        // otherwise; a wrap_content height on a 900px-wide view gives 900x900.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            size = getMeasuredWidth();
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // A grid square is a third of the shorter side minus the horizontal padding, and gap
        // insets each cell by 3dp on every side.
        float cell = (Math.min(getWidth(), getHeight()) - getPaddingLeft() - getPaddingRight()) / 3f;
        float gap = 3 * density;
        for (int i = 0; i < CELLS; i++) {
            float left = getPaddingLeft() + POSITIONS[i][0] * cell;
            float top = getPaddingTop() + POSITIONS[i][1] * cell;
            cellRect.set(left + gap, top + gap, left + cell - gap, top + cell - gap);
            cellPaint.setColor(i == currentIndex ? Color.parseColor("#FFD54F") : Color.parseColor("#FFF3E0"));
            canvas.drawRoundRect(cellRect, 8 * density, 8 * density, cellPaint);
            // Awards map to cells by index, so list item i labels cell i in clockwise order;
            // missing, null or empty entries leave the cell blank.
            if (i < awardDataList.size() && awardDataList.get(i) != null) {
                String name = awardDataList.get(i).getAwardName();
                if (!TextUtils.isEmpty(name)) {
                    // Shifts the baseline so the vertical middle of the text meets the cell
                    // centre.
                    float y = cellRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                    // Names wider than the cell minus two gaps are cut with an ellipsis.
                    canvas.drawText(TextUtils.ellipsize(name, new TextPaint(textPaint),
                            cellRect.width() - gap * 2, TextUtils.TruncateAt.END).toString(), cellRect.centerX(), y, textPaint);
                }
            }
        }
    }
}
