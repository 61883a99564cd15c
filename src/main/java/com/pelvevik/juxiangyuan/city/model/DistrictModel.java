/*
 * One district's name and aid; the constructor takes name first, then aid, the reverse of the
 * field order.
 */
package com.pelvevik.juxiangyuan.city.model;

public class DistrictModel {
    private String aid;
    private String name;

    public DistrictModel(String name, String aid) {
        this.name = name;
        this.aid = aid;
    }

    public String getAid() {
        return aid;
    }

    public String getName() {
        return name;
    }
}
