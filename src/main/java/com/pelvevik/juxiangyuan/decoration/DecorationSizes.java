/*
 * Resolves builder sizes to pixels from either kind of int.
 */
package com.pelvevik.juxiangyuan.decoration;

import android.content.Context;

/**
 * Sizes passed to the decoration builders as int are either a dimension resource (R.dimen.x) or
 * plain pixels (e.g. 20).
 */
final class DecorationSizes {
    private DecorationSizes() {
    }

    static float toPixels(Context context, int size) {
        // resource ids carry a package id in their top byte; small numbers are pixel sizes
        return (size >>> 24) != 0 ? context.getResources().getDimension(size) : size;
    }
}
