/*
 * Fits the general wheel widget to an adapter-and-listener style. Adapter rows become labels, a
 * visible count becomes the superclass offset, and current-item calls map to the superclass
 * selection. The one listener list serves both setCurrentItem and the superclass's onSelect hook.
 */
package com.pelvevik.juxiangyuan.city.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvevik.juxiangyuan.city.view.adapter.ArrayWheelAdapter;
import com.pelvevik.juxiangyuan.city.view.inter.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Province/city/district wheel: the picker wheel fed from an ArrayWheelAdapter. Every change of
 * the current item, by scrolling or by setCurrentItem, is reported to the changing listeners.
 */
public class WheelView extends com.pelvevik.juxiangyuan.view.WheelView {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            CharSequence text = adapter.getItemText(i);
            // A null row text becomes an empty label, so label count always equals row count.
            labels.add(text == null ? "" : text.toString());
        }
        setLabels(labels);
    }

    /**
     * @param count rows shown at once (the selected one in the middle)
     */
    public void setVisibleItems(int count) {
        // Offset is the number of rows on each side of the middle: 5 gives (5-1)/2 = 2, 4 gives 1,
        // and 0 or less gives 0.
        setOffset(Math.max(0, (count - 1) / 2));
    }

    public void setCurrentItem(int index) {
        int old = getCurrentItem();
        setSeletion(index);
        int current = getCurrentItem();
        // Notifies only on a real change; selecting the current index again stays silent.
        if (old != current) {
            onSelect(old, current);
        }
    }

    public int getCurrentItem() {
        return getSeletedIndex();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onSelect(int oldIndex, int newIndex) {
        // Listeners run in the order added, and one added twice is told twice.
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldIndex, newIndex);
        }
    }
}
