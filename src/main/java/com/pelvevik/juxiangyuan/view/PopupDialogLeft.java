/*
 * Passes START|TOP gravity, wrap-content width and full height to PopupDialog; START follows the
 * layout direction, so a right-to-left layout puts the panel on the right edge.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Side panel: the given view at full height along the left edge (the book's chapter list).
 */
public class PopupDialogLeft extends PopupDialog {

    public PopupDialogLeft(Context context, View view) {
        super(context, view, Gravity.START | Gravity.TOP, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }
}
