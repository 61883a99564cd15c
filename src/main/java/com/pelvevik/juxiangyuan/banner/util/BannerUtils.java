/*
 * Inflates banner page layouts so that each page takes the banner's full size.
 */
package com.pelvevik.juxiangyuan.banner.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for banner pages.
 */
public class BannerUtils {

    /**
     * Inflates a page layout for the banner; pages always fill the banner.
     */
    public static View getView(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Inflating against the parent without attaching keeps the root's XML size. It is then
        // replaced with match-parent, so every page fills the banner whatever the layout declares.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
