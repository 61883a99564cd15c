// Replacement for Android-PickerView 4.1.x (not served): up to three linked option wheels.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** Sets the first-level items and, per selected parent, the second and third levels (each may be null). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel(null);
        wheel2 = options2Items != null ? addWheel(null) : null;
        wheel3 = options3Items != null ? addWheel(null) : null;
        setValues(wheel1, texts(options1Items), mPickerOptions.cyclic);
        wheel1.setOnValueChangedListener((p, o, n) -> refresh2());
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((p, o, n) -> refresh3());
        }
        refresh2();
    }

    private void refresh2() {
        if (wheel2 != null) {
            int i = wheel1.getValue();
            wheel2.setValue(0);
            setValues(wheel2, texts(i < options2Items.size() ? options2Items.get(i) : null), mPickerOptions.cyclic);
        }
        refresh3();
    }

    private void refresh3() {
        if (wheel3 != null) {
            int i = wheel1.getValue();
            int j = wheel2 != null ? wheel2.getValue() : 0;
            List<List<T>> level = i < options3Items.size() ? options3Items.get(i) : null;
            wheel3.setValue(0);
            setValues(wheel3, texts(level != null && j < level.size() ? level.get(j) : null), mPickerOptions.cyclic);
        }
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null && wheel1 != null) {
            // The view argument is always null here, whereas Android-PickerView passes the clicked
            // confirm button; a missing second or third level is reported as index 0.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2 != null ? wheel2.getValue() : 0, wheel3 != null ? wheel3.getValue() : 0, null);
        }
    }
}
