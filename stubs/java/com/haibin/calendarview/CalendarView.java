// Replacement for CalendarView 3.x (huanghaibin, not served): a month grid (week header and day
// cells) drawn in code; days of the scheme map are marked with their color and text, a tap
// selects a day (or reports it to the intercept listener), scrollToPre/Next change the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECT_COLOR = 0xFF046CEA;

    /**
     * onCalendarOutOfRange is never called here, as this stub keeps no date range; the library
     * calls it for taps outside the range set on it.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int year;
    private int month;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        year = getCurYear();
        month = getCurMonth();
        selected = day(year, month, today.get(java.util.Calendar.DAY_OF_MONTH));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Replaces the marked days, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? schemeDates : new HashMap<>();
        invalidate();
    }

    /**
     * smoothScroll is ignored: the month changes at once, where the library animates its month
     * pager when the argument is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void scrollToPre(boolean smoothScroll) {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    /** Shows a month and selects today in the current month, otherwise its first day. */
    private void showMonth(int newYear, int newMonth) {
        boolean yearChanged = newYear != year;
        year = newYear;
        month = newMonth;
        boolean current = year == getCurYear() && month == getCurMonth();
        selected = day(year, month, current ? today.get(java.util.Calendar.DAY_OF_MONTH) : 1);
        invalidate();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private java.util.Calendar firstOfMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (44 * density) * 7;
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 7f;
        float radius = Math.min(cellW, cellH) * 0.4f;
        paint.setTextSize(13 * density);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
        java.util.Calendar first = firstOfMonth();
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        paint.setTextSize(15 * density);
        // Only this month's days are drawn, so cells before the first and after the last stay
        // empty; the library's month view by default also shows the neighbouring months' days
        // there.
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            float cx = cellW * (cell % 7 + 0.5f);
            float cy = cellH * (cell / 7 + 1.5f);
            Calendar c = day(year, month, d);
            Calendar scheme = schemes.get(c.toString());
            boolean isToday = year == getCurYear() && month == getCurMonth()
                    && d == today.get(java.util.Calendar.DAY_OF_MONTH);
            int textColor = isToday ? SELECT_COLOR : 0xFF333333;
            if (scheme != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, paint);
                textColor = Color.WHITE;
            }
            if (selected != null && c.toString().equals(selected.toString())) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.5f * density);
                paint.setColor(SELECT_COLOR);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTypeface(isToday ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float textY = cy - (paint.ascent() + paint.descent()) / 2;
            if (scheme != null && scheme.getScheme() != null && !scheme.getScheme().isEmpty()) {
                canvas.drawText(String.valueOf(d), cx, textY - radius / 3, paint);
                paint.setTextSize(9 * density);
                canvas.drawText(scheme.getScheme(), cx, cy + radius * 0.65f, paint);
                paint.setTextSize(15 * density);
            } else {
                canvas.drawText(String.valueOf(d), cx, textY, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled: the grid does not follow horizontal swipes, which page between
        // months in the library.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / 7f)) - 1;
            int d = row * 7 + col - (firstOfMonth().get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
            if (row >= 0 && col < 7 && d >= 1 && d <= firstOfMonth().getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                Calendar c = day(year, month, d);
                if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
                    interceptListener.onCalendarInterceptClick(c, true);
                } else {
                    selected = c;
                    invalidate();
                    if (selectListener != null) {
                        selectListener.onCalendarSelect(c, true);
                    }
                }
            }
        }
        return true;
    }
}
