/*
 * Shows a fixed explanation dialog whose single OK button closes it. The Activity given at
 * construction hosts the dialog.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.pelvevik.juxiangyuan.R;

/**
 * 地区首页各项数据的说明对话框
 */
public class LandDetailDialog {

    private final Activity activity;

    public LandDetailDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(activity, R.style.custom_dialog_style);
        dialog.setContentView(R.layout.dialog_land_detail);
        dialog.findViewById(R.id.tv_land_detail_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Uses DialogUtils.show, so nothing appears if the Activity is finishing. Each call builds
        // a new dialog.
        DialogUtils.show(activity, dialog);
    }
}
