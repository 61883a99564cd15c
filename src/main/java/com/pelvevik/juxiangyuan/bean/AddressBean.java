/*
 * Region record; regionType is public and writable, while id and name are read-only.
 */
package com.pelvevik.juxiangyuan.bean;

public class AddressBean {
    private String regionId;
    private String regionName;
    public String regionType;

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionType() {
        return regionType;
    }
}
