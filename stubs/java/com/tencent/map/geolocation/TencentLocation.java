package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK (device location, not available here): a location fix.
 */
public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_BAD_JSON = 2;
    int ERROR_WGS84 = 4;
    int ERROR_UNKNOWN = 404;

    String getProvider();

    double getLatitude();

    double getLongitude();

    String getAddress();

    String getCity();
}
