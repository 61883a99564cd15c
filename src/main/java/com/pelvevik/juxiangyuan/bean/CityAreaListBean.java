/*
 * Picker entry whose getPickerViewText supplies name as the display text. code and areaList are
 * only stored.
 */
package com.pelvevik.juxiangyuan.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityAreaListBean implements IPickerViewData {
    /**
     * code : 110101
     * name : 东城区
     * areaList : []
     */

    public String code;
    public String name;
    public List<String> areaList;

    @Override
    public String getPickerViewText() {
        return this.name;
    }
}
