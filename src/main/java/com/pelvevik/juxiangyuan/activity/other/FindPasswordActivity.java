/*
 * Lets the user either recover a password or change the bound phone number, chosen by the int
 * extra "index" (0 for recovery, anything else for phone change). Both modes use the same phone
 * field and code field. A shared text watcher enables the next button, and the code button
 * validates the phone and requests a verification code. The next button validates both fields
 * before sending the recovery or phone-change request. Server replies come back through the shared
 * callback into onSuccess, onFailure or onNetError, which dispatch on the request flag.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CountTimer;
import com.pelvevik.juxiangyuan.util.StringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.btn_next)
    Button btn_next;
    private String title;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);

    }

    @Override
    protected void initView() {
        // getExtras() is read directly, so the starting intent must carry extras. The index stays
        // fixed for the life of the screen and selects the titles, the code request type and the
        // final request.
        index = getIntent().getExtras().getInt("index");
        if (index == 0) {
            title = "找回密码";
            btn_next.setText("下一步");
        } else {
            title = "更换手机号";
            btn_next.setText("保存");
        }

        getCustomTitle().setCustomTitle(title, true, null).setBackgroundColor(R.color.color_white);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            //SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 重度字体加深状态栏内容颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        initListener();
    }

    @Override
    protected void initData() {
    }


    private void initListener() {
        btn_code.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        et_code.addTextChangedListener(watcher);
        et_phone.addTextChangedListener(watcher);
    }

    /**
     * Both fields share this watcher, and after any edit it re-checks both, enabling next only
     * when neither is empty. The check uses untrimmed text, so a single space counts as filled;
     * trimmed validation happens later in checkRegister.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!et_code.getText().toString().isEmpty() && !et_phone.getText().toString().isEmpty()) {
                btn_next.setEnabled(true);
            } else {
                btn_next.setEnabled(false);
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // Validation uses trimmed text and stops at the first failure with a toast, so no
                // code is requested for an empty or malformed number.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    T.showShort(mContext, "请输入手机号");
                    return;
                }
                if (!StringUtils.isPhone(et_phone.getText().toString().trim())) {
                    T.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                // The second argument is a mode-specific type literal sent with the code request:
                // "4" in recovery mode, "5" in phone-change mode.
                if (index == 0) {
                    QRequest.getCode(et_phone.getText().toString().trim(), "4", callback);
                } else {
                    QRequest.getCode(et_phone.getText().toString().trim(), "5", callback);
                }
                // The countdown on the code button starts as soon as the request is sent, without
                // waiting for the server reply.
                new CountTimer(btn_code).start();
                break;
            case R.id.btn_next:
                if (checkRegister()) {
                    if (index == 0) {
                        QRequest.forgotPassword(et_phone.getText().toString(), et_code.getText().toString(), callback);
                    } else {
                        // Phone change also sends the stored user token, and it shows a saving
                        // toast at once, before any reply arrives.
                        QRequest.modifyPhone(Utils.getUToken(mContext), et_phone.getText().toString(), et_code.getText().toString(), callback);
                        T.showShort(mContext, "正在保存");
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {
        // Only flags 1006 and 1101 act; any other successful flag is ignored. Flag 1101 opens
        // NewLoginActivity and finishes this screen.
        switch (flag) {
            case 1006:
                T.showShort(mContext, "验证码获取成功，请注意查看");
                break;
            case 1101:
                T.showShort(mContext, "已保存");
                startActivity(NewLoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String result, String errorCode, int flag) throws JSONException {
        showError(result);
    }

    @Override
    public void onNetError(int flag) {
        showNetError();
    }


    /**
     * Checks run in a fixed order: phone present, code present, then phone format. The first
     * failure toasts and returns false; for example, phone "123" with code "4567" passes both
     * presence checks and fails at the format check.
     */
    private boolean checkRegister() {
        String phone = et_phone.getText().toString().trim();
        String pwd = et_code.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            T.showShort(mContext, "请输入手机号");
            return false;
        }

        if (TextUtils.isEmpty(pwd)) {
            T.showShort(mContext, "请输入验证码");
            return false;
        }

        if (!StringUtils.isPhone(et_phone.getText().toString().trim())) {
            T.showShort(mContext, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Sets a black navigation bar after whatever the base class sets up.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
