/*
 * A Serializable nearby address with its detail text, latitude and longitude, plus a selection
 * flag.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class NearAddressInfo implements Serializable {
    private String address;
    private String detailAddress;
    private double lat;
    private double lon;

    /**
     * The constructor does not set this flag, so it starts false. setCheck changes it, which keeps
     * the selection state on the item itself.
     */
    private boolean check;

    public NearAddressInfo(String address, String detailAddress, double lat, double lon) {
        this.address = address;
        this.detailAddress = detailAddress;
        this.lat = lat;
        this.lon = lon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
