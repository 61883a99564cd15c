/*
 * Top level of the region tree: a province's pid and name and the list of its CityModel entries.
 */
package com.pelvevik.juxiangyuan.city.model;

import java.util.List;

public class ProvinceModel {
    private String pid;
    private String name;
    private List<CityModel> cityList;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
}
