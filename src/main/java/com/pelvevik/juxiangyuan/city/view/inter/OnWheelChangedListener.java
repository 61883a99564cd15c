/*
 * Callback for wheel changes, carrying the wheel and its old and new row indexes.
 */
package com.pelvevik.juxiangyuan.city.view.inter;

import com.pelvevik.juxiangyuan.city.view.WheelView;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
