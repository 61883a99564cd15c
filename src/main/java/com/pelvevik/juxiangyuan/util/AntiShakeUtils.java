/*
 * Treats a click as repeated when it hits the same view id as the previous click within 500 ms.
 * The state is static and shared by all views.
 */
package com.pelvevik.juxiangyuan.util;

import android.view.View;

/**
 * 防止重复点击：同一控件 500 毫秒内的再次点击无效
 */
public class AntiShakeUtils {

    private static final long INTERNAL_TIME = 500;
    private static int lastViewId;
    private static long lastClickTime;

    public static boolean isInvalidClick(View target) {
        long now = System.currentTimeMillis();
        boolean invalid = target.getId() == lastViewId && now - lastClickTime < INTERNAL_TIME;
        lastViewId = target.getId();
        lastClickTime = now;
        return invalid;
    }
}
