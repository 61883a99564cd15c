/*
 * Turns emoticon codes in text into inline images. getEmotionContent scans the text for bracketed
 * tokens and looks each one up through EmotionUtils. When a picture is found, it covers the
 * token's characters with an ImageSpan sized from the TextView's text size.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文字中的表情代码（如 [微笑]）换成表情图片
 */
public class SpanStringUtils {

    /**
     * Matches one bracketed token with no brackets inside it, such as [微笑]; in "[[a]" only "[a]"
     * matches.
     */
    private static final Pattern EMOTION = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static SpannableString getEmotionContent(Context context, View view, String source) {
        // Null text becomes an empty span, so the loop finds nothing.
        SpannableString span = new SpannableString(source == null ? "" : source);
        // Icons are 1.3 times the text size, so 40 px text gives 52 px icons; views that are not
        // TextViews get 48 px.
        int size = view instanceof TextView ? (int) (((TextView) view).getTextSize() * 13 / 10) : 48;
        Matcher matcher = EMOTION.matcher(span);
        while (matcher.find()) {
            int imgRes = EmotionUtils.getImgByName(matcher.group());
            // Codes with no image stay as plain text.
            if (imgRes == -1) {
                continue;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imgRes);
            if (bitmap == null) {
                continue;
            }
            // The bitmap is scaled to a square, and the bounds must be set because an ImageSpan
            // takes its size from the drawable's bounds.
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(),
                    Bitmap.createScaledBitmap(bitmap, size, size, true));
            drawable.setBounds(0, 0, size, size);
            // EXCLUSIVE_EXCLUSIVE keeps the image from spreading to text inserted at either edge
            // of the token.
            span.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 评论内容（评论人 nickName、commentUserId 回复 parentNickName）的表情显示
     */
    public static SpannableString getEmotionContent(Context context, View view, String nickName, String commentUserId,
                                                    String parentNickName, String content) {
        return getEmotionContent(context, view, content);
    }
}
