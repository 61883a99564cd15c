/*
 * Lets a logged-in user set a new password. checkRegister requires both fields to be non-empty and
 * equal. The request then sends the token, the phone number stored for the user and the first
 * field. A response tagged 1163 shows a toast, opens the login screen and closes this one. A
 * mismatch shows tv_content, which is hidden again before each request.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.NewLoginActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;

public class ModifyPassActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password_again)
    EditText et_password_again;
    @BindView(R.id.btn_modify)
    Button btn_modify;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("修改密码", true, null).setBackgroundColor(R.color.color_white);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color)); //设置状态栏颜色
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        initListener();
    }

    private void initListener() {
        btn_modify.setOnClickListener(this);
    }

    /**
     * Nothing is loaded up front; the phone number is read from the user info at click time.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_modify:
                if (checkRegister()) {
                    // Hides any earlier mismatch message once the check passes.
                    tv_content.setVisibility(View.GONE);
                    QRequest.modifyPasswordTwo(Utils.getUToken(mContext),
                            YiApplication.app.getUserInfo().getPhone(),et_password.getText().toString(), callback);
                    // The loading dialog comes up after the request has been queued.
                    showLoading("正在修改").show();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String tips, int tag) throws JSONException {
        // Only tag 1163 is acted on; other successful tags do nothing.
        if(tag == 1163){
            T.showShort(mContext,"修改成功");
            // Opens the login screen and closes this one, so the user has to sign in again after
            // the change.
            startActivity(new Intent(mContext, NewLoginActivity.class));
            finish();
        }
    }

    @Override
    public void onFailure(String tips, String errorMsg, int tag) throws JSONException {
        showError(tips);
    }

    @Override
    public void onNetError(int tag) {
        showNetError();
    }

    /**
     * Checks the trimmed first field, then the trimmed second field, then that they match. Both
     * empty cases show the same prompt. For "abc" and "abd", tv_content becomes visible and false
     * is returned.
     */
    private boolean checkRegister() {
        String phone = et_password.getText().toString().trim();
        String generate = et_password_again.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            T.showShort(mContext, "请输入密码");
            return false;
        }

        if (TextUtils.isEmpty(generate)) {
            T.showShort(mContext, "请输入密码");
            return false;
        }
        if(!phone.equals(generate)){
            tv_content.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
    }
}
