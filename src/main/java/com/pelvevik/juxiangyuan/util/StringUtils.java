/*
 * String helpers for phone numbers, blank checks and turning request parameter maps into a JSON
 * object string.
 */
package com.pelvevik.juxiangyuan.util;

import org.json.JSONObject;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Eleven digits: a 1, then 3 to 9, then nine more; 12345678901 fails on its second digit.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号（11位，1开头）
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 隐藏手机号中间四位：13812345678 -> 138****5678
     */
    public static String cutDownPhoneNum(String phone) {
        // Null or short strings come back unchanged; a string longer than 11 keeps everything from
        // index 7 on, so 12 characters keep 5.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, unlike TextUtils.isEmpty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 请求参数转为 JSON 对象字符串
     */
    public static String map2json(Map<String, String> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                try {
                    // Null values become empty strings, so every key still appears in the JSON.
                    json.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return json.toString();
    }
}
