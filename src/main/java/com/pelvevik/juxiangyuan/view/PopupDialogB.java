/*
 * Passes bottom gravity, full width and wrap-content height to PopupDialog, then switches the
 * window to the platform's input-method animation for showing and hiding.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Bottom sheet: the given view across the full width at the bottom of the screen (share panels,
 * pickers, delete menus).
 */
public class PopupDialogB extends PopupDialog {

    public PopupDialogB(Context context, View view) {
        super(context, view, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }
}
