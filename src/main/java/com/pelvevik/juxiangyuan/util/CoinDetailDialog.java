/*
 * A Dialog that shows the app_coin_detail_dialog layout and can close itself after a short delay.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.R;

/**
 * 金币明细自定义dialog
 */
public class CoinDetailDialog extends Dialog {

    private TextView mtvMsg;

    public CoinDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CoinDetailDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CoinDetailDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in onCreate, so it is attached the first time the dialog is shown.
        setContentView(R.layout.app_coin_detail_dialog);
    }

    public void delayDismiss() {
        try {
            // new Handler() binds to the calling thread's Looper, so delayDismiss must be called
            // from a thread that has one. Otherwise the constructor throws, the catch swallows it,
            // and the dialog stays open. The dismiss runs 300 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CoinDetailDialog.this.getContext() != null) {
                        if (CoinDetailDialog.this != null) {
                            dismiss();
                        }
                    }
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog() {
        show();
    }
}
