/*
 * Static helpers with no shared state: dp conversion, a layout category for single images based on
 * their size, content URI to file path lookup, relative and day-level date labels, soft keyboard
 * control, screen width, and location provider checks.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 好友圈等页面的公共方法：尺寸、图片比例、日期显示、软键盘、定位开关
 */
public class CommonUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 10 dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 按图片宽高决定列表中单图的显示方式：
     * 0 横图（固定高度），1 细长竖图（窄宽度），2 方图（固定高度），3 竖图（固定宽度），4 小图（固定宽度）
     *
     * @param maxSize 显示尺寸的参考值（px）
     */
    public static int getProportion(Context context, int width, int height, int maxSize) {
        // Checks run in order, so a small image is 4 even if it is very tall. With maxSize 300,
        // 200x100 gives 4, while 600x1300 gives 1 because 1300 > 1200.
        if (width < maxSize && height < maxSize) {
            return 4;
        }
        if (width > height) {
            return 0;
        }
        if (width == height) {
            return 2;
        }
        // An image exactly twice as tall, such as 500x1000, is not above 2x, so it gets 3.
        return height > width * 2 ? 1 : 3;
    }

    /**
     * content:// 形式的图片地址转为文件路径
     */
    public static String getRealPathFromURI(Activity activity, String uri) {
        String path = null;
        Cursor cursor = activity.getContentResolver().query(Uri.parse(uri),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            // Returns null when the query gives no cursor or no rows.
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 发布时间的友好显示：seconds 为距今秒数，一天以上显示 createTime 的日期
     */
    public static String getShowDate(String createTime, long seconds) {
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 60 * 60) {
            // Integer division floors the result: 3599 seconds shows 59 minutes, and 7199 shows 1
            // hour.
            return seconds / 60 + "分钟前";
        } else if (seconds < 24 * 60 * 60) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 2 * 24 * 60 * 60) {
            // Anything from 24 to under 48 hours shows yesterday, whatever the calendar date.
            return "昨天";
        }
        // Beyond two days, only the first ten characters, the yyyy-MM-dd part, are kept; shorter
        // or null input comes back unchanged.
        return createTime != null && createTime.length() > 10 ? createTime.substring(0, 10) : createTime;
    }

    /**
     * yyyy-MM-dd 开头的时间是今天返回“今天”，昨天返回“昨天”，否则返回日期 yyyy-MM-dd
     */
    public static String getShowDate2(String createTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String day = createTime != null && createTime.length() > 10 ? createTime.substring(0, 10) : createTime;
        Calendar calendar = Calendar.getInstance();
        // This compares strings, so a day not in yyyy-MM-dd form never matches and is returned as
        // it is.
        if (format.format(calendar.getTime()).equals(day)) {
            return "今天";
        }
        // Stepping the calendar back one day handles month and year boundaries; March 1 gives the
        // last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        if (format.format(calendar.getTime()).equals(day)) {
            return "昨天";
        }
        return day;
    }

    public static void showSoftInput(Context context, EditText editText) {
        // The focusable flags are set first so requestFocus can succeed on a field that had them
        // off; showSoftInput needs the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getWidthPix(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * GPS 或网络定位是否打开
     */
    public static boolean isLocationEnabled(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as location being off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 打开系统定位设置
     */
    public static void toOpenGPS(Activity activity) {
        T.showShort(activity, "请打开定位服务");
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
