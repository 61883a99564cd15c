// Replacement for AndroidAutoSize 1.1.x (jessyan, not served): logging helper.
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    /**
     * This always logs, while AndroidAutoSize's LogUtils logs only with its debug switch on.
     */
    public static void e(String message) {
        Log.e(TAG, message);
    }
}
