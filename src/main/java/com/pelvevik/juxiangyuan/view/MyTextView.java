/*
 * Shows the text unfolded first so its full line count can be read, then decides in a post after
 * layout whether folding applies. setChanged switches between the folded four-line form and the
 * full form through maxLines and the ellipsis.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Post text that folds to four lines. setText(text, expanded, callback) shows the text and, once
 * it is laid out, tells the callback whether it is shown expanded, folded, or fits anyway (onLoss,
 * no "more" button needed); setChanged(true/false) unfolds or folds it.
 */
public class MyTextView extends AppCompatTextView {
    private static final int MAX_LINES = 4;

    public interface Callback {
        void onExpand();

        void onCollapse();

        void onLoss();
    }

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, final boolean expanded, final Callback callback) {
        // Removes any earlier folding, so that getLineCount later counts every line of the new
        // text.
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        setText(text);
        // getLineCount is only valid after layout, hence the post; the callback therefore runs
        // later, not inside this call.
        post(() -> {
            // Five or more lines need folding; exactly four lines fit and go to onLoss.
            if (getLineCount() > MAX_LINES) {
                setChanged(expanded);
                if (callback != null) {
                    if (expanded) {
                        callback.onExpand();
                    } else {
                        callback.onCollapse();
                    }
                }
            } else if (callback != null) {
                callback.onLoss();
            }
        });
    }

    /**
     * @param expanded true shows every line, false folds to four lines ending in "…"
     */
    public void setChanged(boolean expanded) {
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(MAX_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
