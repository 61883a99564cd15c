/*
 * Lets a user set a new password for the phone number passed in the launching Intent, then opens
 * LoginActivity and closes this screen. initView reads the phone extra and wires the listeners.
 * The watcher keeps the submit button enabled only while both fields hold text, and a click runs
 * checkRegister before QRequest.modifyPassword is called. Replies arrive through the onSuccess,
 * onFailure and onNetError overrides, and only requestCode 1106 leads on to the login screen.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;

import org.json.JSONException;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Package-private rather than private so the binding class can assign it from outside.
     */
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password_again)
    EditText et_password_again;
    @BindView(R.id.btn_modify)
    Button btn_modify;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("修改密码",true,null).setBackgroundColor(R.color.color_white);
        // On API 21 and later the window draws its own status bar background in status_bar_color
        // and asks for the light-status-bar look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Null when the launching Intent has no phone extra, and passed to the request unchanged.
        phone = getIntent().getStringExtra("phone");
        // The watcher field is already set here, because field initializers run when the activity
        // object is built, before initView can be called.
        initListener();
    }

    @Override
    protected void initData() {

    }

    private void initListener(){
        btn_modify.setOnClickListener(this);
        et_password.addTextChangedListener(watcher);
        et_password_again.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_modify:
                if(checkRegister()){
                    // The request is sent with callback as its listener before the loading dialog
                    // is shown.
                    QRequest.modifyPassword(phone,et_password.getText().toString(),callback);
                    showLoading("正在修改").show();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Any other request code is ignored, so the screen stays open.
        if(requestCode == 1106){
            T.showShort(mContext,"修改成功");
            startActivity(new Intent(mContext,LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onFailure(String error, String resultStr, int requestCode) throws JSONException {
        showError(error);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    /**
     * Checks run in order and the first failure returns false. The values are trimmed, so
     * whitespace-only input counts as empty here.
     */
    private boolean checkRegister(){
        String pwd = et_password.getText().toString().trim();
        String pwdAgain = et_password_again.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            T.showShort(mContext, "请输入密码");
            return false;
        }
        if(TextUtils.isEmpty(pwdAgain)){
            T.showShort(mContext, "请输入密码");
            return false;
        }
        if(!pwd.equals(pwdAgain)){
            T.showShort(mContext, "两次输入密码不一致");
            return false;
        }
        return true;
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String pwd = et_password.getText().toString();
            String pwdAgain = et_password_again.getText().toString();
            // Uses untrimmed text, so two fields holding three spaces each enable the button, yet
            // checkRegister trims them to empty and rejects the click.
            if (!pwd.isEmpty() && !pwdAgain.isEmpty()) {
                btn_modify.setEnabled(true);
            }else {
                btn_modify.setEnabled(false);
            }
        }
    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets the navigation bar to black after the base class's own immersion setup has run.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

}
