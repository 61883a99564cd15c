/*
 * Collects app-wide helpers: the login token and logout, dp conversion, counts shown in units of
 * ten thousand, typed parameters in a second preferences file, text and icon helpers, and intents
 * that start external map apps. The token and user data go through D, while setParam and getParam
 * use their own file, so a value written through one cannot be read through the other.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.bean.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 常用工具：登录令牌、尺寸换算、数字格式、导航等
 */
public class Utils {

    private static final String KEY_TOKEN = "token";
    private static final String PARAM_FILE = "share_param";

    /**
     * 登录令牌，未登录时为空字符串
     */
    public static String getUToken(Context context) {
        // The empty default lets callers test for login with TextUtils.isEmpty.
        return D.getInstance(context).getString(KEY_TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        D.getInstance(context).putString(KEY_TOKEN, token);
    }

    /**
     * 清除登录令牌和保存的用户信息（退出登录）
     */
    public static void clearInfo(Context context) {
        // The token is set to empty, which getUToken reads the same as a missing one.
        D.getInstance(context).putString(KEY_TOKEN, "");
        // When the application object exists, its user info is reset to an empty User; otherwise
        // only the stored user_info string is cleared.
        if (YiApplication.app != null) {
            YiApplication.app.setUserInfo(new User());
        } else {
            D.getInstance(context).putString("user_info", "");
        }
    }

    public static int dpToPx(int dp, Context context) {
        // At a density of 3.0, 10 dp gives 30 px; the int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 播放数等数字：一万以上显示为“x.x万”，round 为 true 时只保留整数万
     */
    public static String formatNum(String num, boolean round) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        BigDecimal value;
        try {
            // Trimmed so " 12345" parses; text that is not a number is returned as given.
            value = new BigDecimal(num.trim());
        } catch (NumberFormatException e) {
            return num;
        }
        BigDecimal wan = new BigDecimal(10000);
        // Below 10000 the original string is returned untouched, so "9999" stays "9999".
        if (value.compareTo(wan) < 0) {
            return num;
        }
        // 123456 divides to 12.3456 and is cut down to "12.3万", or "12万" when round is true;
        // exactly 10000 gives "1.0万".
        return value.divide(wan, round ? 0 : 1, BigDecimal.ROUND_DOWN).toPlainString() + "万";
    }

    /**
     * 页面已关闭（或正在关闭）时不再加载图片等
     */
    public static boolean isDestroy(Activity activity) {
        // Activity.isDestroyed needs API 17 or higher.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 应用版本名
     */
    public static String getVersion() {
        Context context = YiApplication.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 按值的类型保存简单参数
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
        // The type comes from the value's runtime class; anything else, null included, is stored
        // as its string form, so null is saved as "null".
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取 setParam 保存的参数
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
        // The default must have the same type the key was saved with, since SharedPreferences
        // throws ClassCastException on a type mismatch.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default reads the key as a string, with null as the fallback.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    public static String getPrice(String price) {
        // A null or empty price is shown as ¥0.
        return "¥" + (TextUtils.isEmpty(price) ? "0" : price);
    }

    /**
     * 密码显示/隐藏图标：selected 为显示状态
     */
    public static void setPasswordVisible(boolean visible, ImageView imageView) {
        imageView.setSelected(visible);
    }

    /**
     * 标题前加上状态图标
     */
    public static void setTextStyle(String title, Drawable drawable, TextView textView) {
        // The two leading spaces leave room for the icon: the image replaces the first one and the
        // second separates it from the title.
        SpannableString span = new SpannableString("  " + title);
        // Bounds come from the drawable's own size, because the ImageSpan sizes itself from them.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * 去重，保留第一次出现的顺序
     */
    public static List<String> removeDuplicate(List<String> list) {
        // LinkedHashSet drops repeats and keeps insertion order, so [a, b, a, c] becomes [a, b,
        // c].
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // The lookup throws when the package is not installed, and that is turned into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 用高德地图导航到指定位置
     */
    public static void gaoDe(Activity activity, String latitude, String longitude, String address) {
        // Builds a route Uri to the destination with the address URL-encoded; the coordinates are
        // inserted exactly as given.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="
                + activity.getPackageName() + "&dlat=" + latitude + "&dlon=" + longitude
                + "&dname=" + Uri.encode(address) + "&dev=0&t=0"));
        // Tied to one package, so startActivity throws ActivityNotFoundException when that app is
        // missing; isAvilible can be checked first.
        intent.setPackage("com.autonavi.minimap");
        activity.startActivity(intent);
    }

    /**
     * 用百度地图导航到指定位置
     */
    public static void goToBaiduActivity(Activity activity, String address, String latitude, String longitude) {
        // The destination is given as latitude,longitude with coord_type gcj02 and driving mode.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + latitude + "," + longitude + "|name:" + Uri.encode(address) + "&coord_type=gcj02&mode=driving"));
        intent.setPackage("com.baidu.BaiduMap");
        activity.startActivity(intent);
    }
}
