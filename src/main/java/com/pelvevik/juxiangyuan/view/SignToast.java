/*
 * Inflates a layout under a themed application context, puts the given picture into the first
 * ImageView found by findImage, and shows the result as a custom toast.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Toast with its own layout (styled by the given theme) whose first ImageView shows the given
 * picture, e.g. a "+points" badge after an action.
 */
public class SignToast {

    public static void makeTextAnim(Context context, int imgRes, int layoutRes, int duration, int styleRes) {
        // The wrapper makes theme attributes used in the layout resolve against styleRes.
        Context themed = new ContextThemeWrapper(context.getApplicationContext(), styleRes);
        View view = LayoutInflater.from(themed).inflate(layoutRes, null);
        ImageView image = findImage(view);
        if (image != null) {
            image.setImageResource(imgRes);
        }
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        // Toast accepts only its two fixed lengths, so the milliseconds are mapped: 3000 gives
        // LENGTH_LONG, and 2000 or less gives LENGTH_SHORT.
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Searches depth-first in pre-order: the root wins if it is an ImageView, otherwise the
     * children are tried in order. It returns null when the tree has no ImageView, and the picture
     * is then skipped.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
