// Replacement for Android-PickerView 4.1.x (not served): an item that names its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
