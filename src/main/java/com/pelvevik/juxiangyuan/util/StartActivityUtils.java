/*
 * Logs the user out by clearing stored login data through Utils.clearInfo, then opens
 * NewLoginActivity from any kind of context.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelvevik.juxiangyuan.activity.other.NewLoginActivity;

/**
 * 接口返回 code "1"（未登录或登录失效）时清除登录信息并进入登录页
 */
public class StartActivityUtils {

    public static void startA(Context context) {
        Utils.clearInfo(context);
        Intent intent = new Intent(context, NewLoginActivity.class);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
