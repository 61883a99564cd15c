// Replacement for RichText 3.x (zzhoujay, not served): shows an HTML string in a TextView through
// Android's own Html parser.
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /**
     * No ImageGetter is passed, so images show as placeholders, whereas RichText itself loads
     * them.
     */
    public void into(TextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(source));
        }
    }

    /** Releases cached images; the platform parser keeps none. */
    public static void recycle() {
    }
}
