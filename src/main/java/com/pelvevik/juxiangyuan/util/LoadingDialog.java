/*
 * Modal spinner dialog with an optional message line. The constructor sets the layout and finds
 * the message view once; showDialog updates the text and shows the dialog if it is hidden.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.R;

/**
 * 加载中对话框：转圈加一行可选的提示文字
 */
public class LoadingDialog extends Dialog {

    private final TextView tvMsg;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tvMsg = findViewById(R.id.tv_loading_msg);
    }

    /**
     * 显示对话框，msg 为空时只显示转圈
     */
    public void showDialog(String msg) {
        tvMsg.setText(msg);
        // Both null and empty hide the line, leaving only the spinner.
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        // Calling again while the dialog is showing only updates the message.
        if (!isShowing()) {
            show();
        }
    }
}
