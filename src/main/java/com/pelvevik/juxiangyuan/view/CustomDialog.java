/*
 * Applies the theme and sets the content layout during construction, so callers can look up its
 * views right away.
 */
package com.pelvevik.juxiangyuan.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with the given theme whose content is the given layout.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
