/*
 * Sets the light-status-bar flag on an Activity's decor view so the status bar icons are drawn
 * dark.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class StatusBarHelper {

    /**
     * 状态栏文字和图标改为深色（API 23 起）
     */
    public static void statusBarTextDark(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing with the current flags keeps any fullscreen or layout flags already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
