/*
 * Shows a short toast with the given context and makes a new Toast on each call, so messages can
 * queue, unlike T.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时 Toast
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
