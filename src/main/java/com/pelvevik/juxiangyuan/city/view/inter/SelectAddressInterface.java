/*
 * Single-method callback for handing back a chosen address and its id.
 */
package com.pelvevik.juxiangyuan.city.view.inter;

/**
 * Receives the confirmed address: the "province city district" text and the area id.
 */
public interface SelectAddressInterface {
    void setAreaString(String area, String areaId);
}
