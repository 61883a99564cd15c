package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for the Tencent map SDK (native map, cannot load here): style of the own-location dot,
 * only named as a field type by the app.
 */
public class MyLocationStyle {
}
