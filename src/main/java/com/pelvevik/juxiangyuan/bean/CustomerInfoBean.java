/*
 * Read-only customer detail record: contact data, region names, address, coordinates and an image
 * URL. All values are strings, and nothing here sets them, so they are set by reflection or stay
 * null.
 */
package com.pelvevik.juxiangyuan.bean;

public class CustomerInfoBean {
    private String customerName;
    private String organName;
    private String phone;
    private String tag;
    private String remarks;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * Coordinates are strings; Double.parseDouble is needed before numeric use, and it throws on
     * null or malformed text.
     */
    private String latitude;
    private String longitude;
    /**
     * Kept as given; the class never checks the URL.
     */
    private String mentouUrl;

    public String getCustomerName() {
        return customerName;
    }

    public String getOrganName() {
        return organName;
    }

    public String getPhone() {
        return phone;
    }

    public String getTag() {
        return tag;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMentouUrl() {
        return mentouUrl;
    }
}
