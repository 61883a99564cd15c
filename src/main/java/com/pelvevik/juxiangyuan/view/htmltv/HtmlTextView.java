/*
 * Parses the HTML in legacy mode with no tag handler, passing each image to the caller's getter.
 */
package com.pelvevik.juxiangyuan.view.htmltv;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * TextView that shows an HTML fragment with working links; pictures come from the given image
 * getter.
 */
public class HtmlTextView extends AppCompatTextView {
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));
        // LinkMovementMethod makes the link spans respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
