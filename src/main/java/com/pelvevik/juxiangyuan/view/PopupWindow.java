/*
 * Passes centre gravity and full width and height to PopupDialog, so the dialog window covers the
 * screen and the caller's view fills it.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Full-screen layer for the given view (posters, rules, invite codes); the view's own layout
 * decides where its content sits and how the rest is shaded.
 */
public class PopupWindow extends PopupDialog {

    public PopupWindow(Context context, View view) {
        super(context, view, Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }
}
