/*
 * Holds a title and an optional drawable for one action entry. The constructors take both
 * directly, resolve one or both from resource ids through the Context's Resources, or leave the
 * drawable null. setItemTv later replaces only the title.
 */
package com.pelvevik.juxiangyuan.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
    public CharSequence mTitle;
    public Drawable mDrawable;

    public ActionItem(Drawable drawable, CharSequence mTitle) {
        this.mDrawable = drawable;
        this.mTitle = mTitle;
    }

    //无资源
    public ActionItem(CharSequence mTitle) {
        // With no drawable here, code that reads mDrawable must allow for null.
        this.mDrawable = null;
        this.mTitle = mTitle;
    }


    //是否有资源
    public ActionItem(Context context, int mUid, int title) {
        this.mTitle = context.getResources().getText(title);
        // The int passed as mUid is used as a drawable resource id.
        this.mDrawable = context.getResources().getDrawable(mUid);
    }


    //是否有资源
    public ActionItem(Context context, CharSequence mTitle, int mUid) {
        this.mTitle = mTitle;
        this.mDrawable = context.getResources().getDrawable(mUid);
    }

    public void setItemTv(CharSequence mTitle) {
        this.mTitle = mTitle;
    }
}
