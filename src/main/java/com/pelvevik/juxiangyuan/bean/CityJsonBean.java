/*
 * Top node of the region picker data. Each instance holds a code, a name returned by
 * getPickerViewText, and CityListBean children, which in turn hold CityAreaListBean entries.
 */
package com.pelvevik.juxiangyuan.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityJsonBean implements IPickerViewData {

    /**
     * code : 110000
     * name : 北京市
     * cityList : [{"code":"110100","name":"北京市","areaList":["东城区","西城区","朝阳区","丰台区","石景山区","海淀区","门头沟区","房山区","通州区","顺义区","昌平区","大兴区","怀柔区","平谷区","密云区","延庆区"]}]
     */

    public String code;
    public String name;
    public List<CityListBean> cityList;
    @Override
    public String getPickerViewText() {
        return this.name;
    }

}
