/*
 * Decodes an image file twice: first only the bounds to read its width, then the pixels with a
 * power-of-two sample size.
 */
package com.pelvevik.juxiangyuan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按显示宽度缩小采样读取图片，避免大图占用过多内存
 */
public class BitmapHelper {

    public static Bitmap decodeSampledBitmapFromResource(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        if (reqWidth > 0) {
            // Doubles while the next halving still meets reqWidth. For width 4000 and reqWidth 900
            // it goes to 2 (2000), then 4 (1000), and stops before 8 (500 < 900), so inSampleSize
            // is 4.
            while (options.outWidth / (inSampleSize * 2) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
