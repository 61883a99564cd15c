/*
 * Builds prompt dialogs from one shared layout holding a title, a message and two buttons, and
 * leaves showing them to the caller, who should use show so that a finishing Activity is skipped.
 * The public factories differ only in the title, the button texts and what the buttons do, and all
 * of them build through create. The class also offers a guarded dismiss and a jump to this app's
 * system settings page.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.R;

/**
 * 提示类对话框：提醒（确认/取消）、权限说明、推广卡结果；对话框创建后由调用方 show
 */
public class DialogUtils {

    /**
     * 单个确认按钮的提醒，另有“取消”按钮关闭对话框
     */
    public static Dialog showRemind(Context context, String content, String sureText, View.OnClickListener sureListener) {
        // Passes no title and no cancel listener, so the title view is hidden and the left button
        // only closes the dialog.
        return showRemind(context, content, "取消", sureText, sureListener, null);
    }

    /**
     * @param cancelText     左边按钮文字
     * @param sureText       右边按钮文字
     * @param sureListener   右边按钮点击
     * @param cancelListener 左边按钮点击，为 null 时只关闭对话框
     */
    public static Dialog showRemind(Context context, String content, String cancelText, String sureText,
                                    View.OnClickListener sureListener, View.OnClickListener cancelListener) {
        return create(context, null, content, cancelText, sureText, sureListener, cancelListener);
    }

    /**
     * 权限说明对话框，“去设置”按钮执行 listener 后关闭
     */
    public static Dialog showPermissions(Context context, String title, String content, final View.OnClickListener listener) {
        // A one-element array lets the click listener, which is created before create returns,
        // reach the dialog it belongs to.
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = create(context, title, content, "取消", "去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed by the time listener runs.
                dismiss(dialog[0]);
                // listener must not be null. A null one throws here, at click time, and not when
                // the dialog is created.
                listener.onClick(v);
            }
        }, null);
        return dialog[0];
    }

    /**
     * 推广卡使用结果
     */
    public static Dialog showSpreadCardFriends(Context context, String title, String content,
                                               View.OnClickListener sureListener, View.OnClickListener cancelListener) {
        return create(context, title, content, "取消", "确定", sureListener, cancelListener);
    }

    private static Dialog create(Context context, String title, String content, String cancelText, String sureText,
                                 View.OnClickListener sureListener, View.OnClickListener cancelListener) {
        // Touches outside the dialog do not close it, but the back key still can, because
        // cancelable keeps its default.
        final Dialog dialog = new Dialog(context, R.style.custom_dialog_style);
        dialog.setContentView(R.layout.dialog_remind);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        TextView tvContent = dialog.findViewById(R.id.tv_dialog_content);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        TextView tvSure = dialog.findViewById(R.id.tv_dialog_sure);
        // A null title hides the title view. An empty string keeps the view visible but blank.
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        tvCancel.setText(cancelText);
        tvSure.setText(sureText);
        // The sure listener is attached as given and does not dismiss the dialog, so sureListener
        // must close the dialog itself if it should close. A null sureListener leaves the right
        // button doing nothing.
        tvSure.setOnClickListener(sureListener);
        // Without a cancelListener the left button just dismisses the dialog. A given
        // cancelListener replaces that behaviour, so it must dismiss the dialog itself if needed.
        tvCancel.setOnClickListener(cancelListener != null ? cancelListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public static void show(Context context, Dialog dialog) {
        // Skips showing for an Activity that is finishing, because its window can no longer host a
        // dialog. A context that is not an Activity is not checked.
        if (dialog == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // A dialog that is already showing is not shown again, so repeated calls have no effect.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        // Null or already hidden dialogs are ignored.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 打开本应用的系统设置页（授予权限）
     */
    public static void launchAppDetailsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Android requires the new-task flag when an activity is started from a context that is
        // not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
