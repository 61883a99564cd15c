/*
 * Settings menu. initView registers one click listener for all seven rows, and onClick routes each
 * tap to its page with a Bundle built for that tap. The password and phone changes both go through
 * VerificationPasswordActivity and differ only in "index". The two legal pages share
 * AgreementActivity with different "agreement" and "title" extras. Logout clears stored info,
 * broadcasts "userLogout", and restarts into the login page on a fresh task.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.AgreementActivity;
import com.pelvevik.juxiangyuan.activity.other.NewLoginActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 设置：个人资料、修改密码（先验证旧密码）、更换手机号、问题反馈、用户协议、隐私政策、当前版本，
 * 退出登录（清除登录信息，通知 "userLogout"，回到登录页）。
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_version = findViewById(R.id.tv_version);
        topTitleView.setTitle("设置");
        topTitleView.setWhiteBackgroundCoolor();
        // Every id here must exist in activity_setting, or findViewById returns null and
        // setOnClickListener throws.
        int[] ids = {R.id.ll_person, R.id.ll_password, R.id.ll_phone, R.id.ll_feedback,
                R.id.ll_agreement, R.id.ll_privacy, R.id.tv_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // The version text gets a "V" prefix; for example, 1.2.0 shows as V1.2.0.
        tv_version.setText("V" + Utils.getVersion());
    }

    @Override
    public void onClick(View v) {
        // A new Bundle on each tap keeps extras from one row out of the next. Rows that need no
        // extras simply ignore it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_person:
                startActivity(PersonDetailsActivity.class);
                break;
            case R.id.ll_password:
                // index 0 is sent for the password row and 1 for the phone row. It is the only
                // thing that separates the two.
                bundle.putInt("index", 0);
                startActivity(VerificationPasswordActivity.class, bundle);
                break;
            case R.id.ll_phone:
                bundle.putInt("index", 1);
                startActivity(VerificationPasswordActivity.class, bundle);
                break;
            case R.id.ll_feedback:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.ll_agreement:
                // AgreementActivity receives the page address in "agreement" and its heading in
                // "title". The privacy row below differs only in these two values.
                bundle.putString("agreement", "https://pic.example/fwxkxieyi.html");
                bundle.putString("title", "用户协议");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.ll_privacy:
                bundle.putString("agreement", "https://pic.example/xieyi.html");
                bundle.putString("title", "隐私政策");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_logout:
                // Clearing comes first, so anything started from here on finds no stored login.
                Utils.clearInfo(mContext);
                Intent broadcast = new Intent();
                broadcast.setAction("userLogout");
                // The broadcast carries only the action, so any receiver registered for
                // "userLogout" gets it.
                sendBroadcast(broadcast);
                Intent intent = new Intent(this, NewLoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back
                // from the login page cannot return to the signed-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
