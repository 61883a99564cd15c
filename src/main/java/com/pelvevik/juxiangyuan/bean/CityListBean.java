/*
 * Middle node of the region picker data, between CityJsonBean and CityAreaListBean.
 * getPickerViewText returns name as is, null included.
 */
package com.pelvevik.juxiangyuan.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityListBean implements IPickerViewData {
    /**
     * code : 110100
     * name : 北京市
     * areaList : ["东城区","西城区","朝阳区","丰台区","石景山区","海淀区","门头沟区","房山区","通州区","顺义区","昌平区","大兴区","怀柔区","平谷区","密云区","延庆区"]
     */

    public String code;
    public String name;
    public List<CityAreaListBean> areaList;

    @Override
    public String getPickerViewText() {
        return this.name;
    }
}
