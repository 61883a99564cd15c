/*
 * One saved address: id, name and phone, the street part and the full address text, isDefault and
 * isExist flags, and province, city and county ids kept as text.
 */
package com.pelvevik.juxiangyuan.bean;

public class UserAddressBean {
    private String id;
    private String name;
    private String phone;
    private String address;
    private String fullAddress;
    private String isDefault;
    private String isExist;
    /**
     * The three region ids are separate strings; matching them to region data means comparing
     * text, not numbers.
     */
    private String provinceId;
    private String cityId;
    private String countyId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsExist() {
        return isExist;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountyId() {
        return countyId;
    }
}
