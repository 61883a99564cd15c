package com.pelvevik.juxiangyuan.bean;

public class UserAddressBean {
    private String id;
    private String name;
    private String phone;
    private String address;
    private String fullAddress;
    private String isDefault;
    private String isExist;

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
}
