/*
 * Shows short toasts and keeps one static Toast, so a new message cancels the one on screen
 * instead of waiting behind it.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvevik.juxiangyuan.app.YiApplication;

/**
 * Toast 提示
 */
public class T {

    private static Toast toast;

    public static void showShort(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used so the static Toast does not hold on to an Activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 没有界面上下文时的网络错误提示，requestCode 为请求编号
     */
    public static void showToast(int requestCode) {
        // For example, requestCode 1646 shows the message ending in "(1646)".
        showShort(YiApplication.getContext(), "网络连接失败，请检查网络(" + requestCode + ")");
    }
}
