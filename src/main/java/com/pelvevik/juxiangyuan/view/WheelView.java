/*
 * Stacks row TextViews in a vertical LinearLayout inside the ScrollView, adding offset blank rows
 * before and after the labels so the first and last label can reach the middle. Scroll and
 * selection are tied by scrollY = selectedIndex * itemHeight: label i is child i + offset, and the
 * view is exactly 2 * offset + 1 rows tall. After a touch ends, scrollerTask polls until scrolling
 * stops, snaps to the nearest row and reports any change through onSelect.
 */
package com.pelvevik.juxiangyuan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.bean.HotBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker wheel: a column of rows that snaps to whole rows; the row between the two lines in the
 * middle is the selected one. setOffset(n) shows n rows above and below it. When a scroll settles
 * on another row the listener gets the row's index and item.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, HotBean item);
    }

    private final LinearLayout views;
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private List<String> labels = new ArrayList<>();
    private List<HotBean> items;
    private int offset = 1;
    private int selectedIndex;
    /**
     * Set by setSeletion so that onLayout scrolls to the new row once the rows have been laid out.
     */
    private boolean pendingScroll;
    /**
     * -1 means no poll is in progress.
     */
    private int lastScrollY = -1;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Re-checks scrollY every 50ms and picks a row only once it holds still. With itemHeight 80px,
     * y = 130 gives 1.625, which rounds to 2, so the wheel smooth-scrolls to 160. The index is
     * clamped to the labels, and is 0 when there are none.
     */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            lastScrollY = -1;
            int index = Math.round((float) y / itemHeight);
            index = Math.max(0, Math.min(index, labels.size() - 1));
            if (y != index * itemHeight) {
                smoothScrollTo(0, index * itemHeight);
            }
            // Only a real change recolours the rows and notifies; settling back on the same row is
            // silent.
            if (index != selectedIndex) {
                int old = selectedIndex;
                selectedIndex = index;
                refreshItems();
                onSelect(old, index);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // 40dp per row; at density 2 this is 80px.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.parseColor("#E0E0E0"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * Keeps the beans for onSelect and shows their names; null empties the wheel.
     */
    public void setItems(List<HotBean> list) {
        items = list;
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (HotBean bean : list) {
                names.add(bean.getName());
            }
        }
        setLabels(names);
    }

    /**
     * Number of rows shown above and below the selected row.
     */
    public void setOffset(int offset) {
        // Rows are rebuilt only when there are labels; with none, the new offset changes only the
        // measured height until items arrive.
        this.offset = offset;
        if (!labels.isEmpty()) {
            setLabels(labels);
        }
    }

    public void setSeletion(int position) {
        // Clamped to the label range, which gives 0 when there are no labels. Unlike a scroll,
        // this never calls onSelect.
        selectedIndex = Math.max(0, Math.min(position, labels.size() - 1));
        refreshItems();
        pendingScroll = true;
        requestLayout();
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    /**
     * Fills the wheel with the given row texts, keeping the selection where it still fits.
     */
    protected void setLabels(List<String> newLabels) {
        // The list is kept, not copied. All old rows, including the blank ones, are replaced, and
        // the current index is applied again and clamped to the new size.
        labels = newLabels == null ? new ArrayList<>() : newLabels;
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        for (String label : labels) {
            views.addView(createRow(label));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        setSeletion(selectedIndex);
    }

    /**
     * Called when a scroll settles on another row.
     */
    protected void onSelect(int oldIndex, int newIndex) {
        // Skips the call when labels were set without items, or when there are fewer items than
        // labels.
        if (onWheelViewListener != null && items != null && newIndex < items.size()) {
            onWheelViewListener.onSelected(newIndex, items.get(newIndex));
        }
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }

    /**
     * The selected label is child selectedIndex + offset because of the leading blank rows; every
     * other row, blanks included, gets the second colour.
     */
    private void refreshItems() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex + offset
                    ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to exactly 2 * offset + 1 rows, which is 3 rows with the default
        // offset of 1, whatever size the parent offers.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Also scrolls again when the size changes, so the selected row stays between the lines.
        if (pendingScroll || changed) {
            pendingScroll = false;
            scrollTo(0, selectedIndex * itemHeight);
        }
    }

    @Override
    public void fling(int velocityY) {
        // Passes on a third of the speed, so a fling travels fewer rows.
        super.fling(velocityY / 3);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Each release restarts polling from the release position; if nothing moves within the
        // first 50ms, the wheel snaps at once.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(scrollerTask);
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Adding scrollY keeps the two lines fixed on screen while the content scrolls; they frame
        // the row that sits offset rows below the visible top.
        float top = getScrollY() + offset * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
