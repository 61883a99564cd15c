/*
 * Runs a send-code button through a 60-second countdown with one tick per second, disabling it and
 * labelling it with the seconds left, then re-enabling it with a retry label when the countdown
 * ends; the caller starts the timer.
 */
package com.pelvevik.juxiangyuan.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的 60 秒倒计时，倒计时期间按钮不可点
 */
public class CountTimer extends CountDownTimer {

    private final Button button;

    public CountTimer(Button button) {
        super(60 * 1000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
