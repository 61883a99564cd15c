package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tencent location SDK (device location, not available here): a request returns
 * 1 (device cannot locate) and the listener gets one onLocationChanged with ERROR_UNKNOWN and no
 * fix, on the main thread.
 */
public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        handler.postAtTime(() -> listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN,
                "no location device"), listener, android.os.SystemClock.uptimeMillis());
        return 1;
    }

    public void removeUpdates(TencentLocationListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }
}
