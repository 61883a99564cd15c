/*
 * The same 60-second countdown with one-second ticks as CountTimer, used on the login and binding
 * pages. It has its own labels and toggles clickable instead of enabled, so the button's enabled
 * state is never changed.
 */
package com.pelvevik.juxiangyuan.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 登录/绑定页获取验证码按钮的 60 秒倒计时，倒计时期间按钮不可点
 */
public class LoginCountTimer extends CountDownTimer {

    private final Button button;

    public LoginCountTimer(Button button) {
        super(60 * 1000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Division truncates, so 45,700 ms left reads 重新发送(45s).
        button.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText("获取验证码");
    }
}
