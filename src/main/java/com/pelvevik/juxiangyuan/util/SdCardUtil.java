/*
 * Helpers for the primary external storage: checking that it is mounted, building its root path
 * with a trailing slash, and creating folders under that root.
 */
package com.pelvevik.juxiangyuan.util;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储目录
 */
public class SdCardUtil {

    public static boolean checkSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 外部存储根目录，以 “/” 结尾
     */
    public static String getSdPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }

    /**
     * 在外部存储根目录下创建目录，如 "/YOU/images"
     */
    public static void createFileDir(String dirName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.exists()) {
            // mkdirs also creates every missing parent folder, so a nested name such as
            // "YOU/images" needs only one call.
            dir.mkdirs();
        }
    }
}
