/*
 * One city: its cid, its name and the list of its districts, the middle level between
 * ProvinceModel and DistrictModel.
 */
package com.pelvevik.juxiangyuan.city.model;

import java.util.List;

public class CityModel {
    private String cid;
    private String name;
    private List<DistrictModel> districtList;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}
