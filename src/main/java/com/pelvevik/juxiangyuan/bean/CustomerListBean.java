/*
 * Serializable customer list entry. Some fields are read-only (id, type, organName, phone, tag,
 * headImg), while the others have setters, so code can fill or overwrite them after loading. The
 * pairs customerName and name, and headImg and headImage, are separate fields that are never
 * synced.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class CustomerListBean implements Serializable {
    private String id;
    private String type;
    private String customerName;
    private String organName;
    private String phone;
    private String tag;
    /**
     * Separate from headImage; setting one leaves the other unchanged.
     */
    private String headImg;
    /**
     * Coordinates are strings; parse them before computing a distance.
     */
    private String latitude;
    private String longitude;
    private String address;
    private String detailAddress;
    /**
     * Stored as text with no unit or format applied here; callers format it before setting.
     */
    private String distance;
    /**
     * time and date are two independent strings, and nothing joins or validates them.
     */
    private String time;
    private String date;
    private String name;
    private String managerName;
    private String headImage;
    private String remark;
    private String url;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Changes only customerName; name keeps its value.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public String getHeadImg() {
        return headImg;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * The setter stores the text as given, with no range check.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    /**
     * address and detailAddress are set separately, and neither setter touches the other field.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getHeadImage() {
        return headImage;
    }

    /**
     * Writes headImage only; getHeadImg still returns the read-only headImg.
     */
    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stored without validation.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
