/*
 * Wraps a caller-supplied view in a dialog with no title or frame, and places and sizes its window
 * from the gravity, width and height that subclasses pass in. The public constructor gives a
 * centred, wrap-content dialog. All setup happens in the constructor, so the dialog is ready for
 * show() as soon as it is built.
 */
package com.pelvevik.juxiangyuan.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog that shows a view the screen inflated itself, centred over a dimmed screen; a tap outside
 * closes it. The subclasses place the same kind of dialog at the bottom, on the left, or full
 * screen.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context, View view) {
        this(context, view, Gravity.CENTER, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected PopupDialog(Context context, View view, int gravity, int width, int height) {
        super(context);
        // A window feature must be requested before any content is set, so this has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, and setContentView throws for a view that is still
        // attached, so it is detached first; this lets a view be shown again in a new dialog.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // The transparent background and zero decor padding let the view's own background and
            // edges reach the window bounds.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(gravity);
            window.setLayout(width, height);
        }
    }
}
