// Replacement for Android-PickerView 4.1.x (not served): year / month / day / hour / minute /
// second wheels (those switched on by setType), starting at the current time.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            if (i < options.type.length && options.type[i]) {
                NumberPicker picker = addWheel(options.labels[i]);
                picker.setMinValue(MIN[i]);
                picker.setMaxValue(MAX[i]);
                picker.setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                picker.setWrapSelectorWheel(options.cyclic);
                if (i < 2) {
                    picker.setOnValueChangedListener((p, o, n) -> updateDays());
                }
                pickers[i] = picker;
            }
        }
        updateDays();
    }

    /** Fills the chosen values into the calendar; the day wheel follows the month's length. */
    private void readInto(Calendar c) {
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) {
                c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
    }

    private void updateDays() {
        int day = pickers[2] != null ? pickers[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        readInto(calendar);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, max));
        if (pickers[2] != null) {
            pickers[2].setMaxValue(max);
            pickers[2].setWrapSelectorWheel(mPickerOptions.cyclic);
        }
    }

    @Override
    protected void returnData() {
        updateDays();
        if (mPickerOptions.timeSelectListener != null) {
            // The view argument is always null here, whereas Android-PickerView passes the clicked
            // confirm button.
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
