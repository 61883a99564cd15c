/*
 * Gives a wheel its row count and per-row text from an array kept by reference, so later edits to
 * that array show up in the rows.
 */
package com.pelvevik.juxiangyuan.city.view.adapter;

import android.content.Context;

/**
 * Wheel rows taken from an array; each row shows its element's text.
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            T item = items[index];
            // Non-text elements go through String.valueOf: an Integer 7 gives "7", a null element
            // gives "null".
            return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
        }
        // An index out of range, or any index when the array is null, gives null.
        return null;
    }
}
