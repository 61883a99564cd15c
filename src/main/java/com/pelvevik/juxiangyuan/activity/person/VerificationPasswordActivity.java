/*
 * Verifies the user before either a password change or a phone-number change, chosen by the int
 * extra "index": 0 means password, any other value means phone. Pressing the next button sends the
 * typed text with the request for that flow. A success opens the next screen of the same flow. One
 * specific failure message shows the inline tv_content view instead of the general error display.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.FindPasswordActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;

public class VerificationPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * 0 selects the password flow and any other value the phone flow; set once in initView.
     */
    private int index;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_password);
    }

    @Override
    protected void initView() {
        // getExtras() must not be null; if the extras lack "index", getInt returns 0 and the
        // password flow is used.
        index = getIntent().getExtras().getInt("index");
        if (index == 0){
            title = "验证旧密码";
        }else{
            title = "更换手机号";
        }
        getCustomTitle().setCustomTitle(title, true, null)
                .setBackgroundColor(R.color.color_white);
        // Runs only on Lollipop and later, where Window.setStatusBarColor exists; older versions
        // keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initListener();
    }

    private void initListener() {
        btn_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Checked with isEmpty only, so text made of spaces is still sent.
                if (!et_password.getText().toString().isEmpty()){
                    if (index == 0){
                        // The password flow also sends the phone number of the user held by
                        // YiApplication.app; the phone flow sends only the token and the typed
                        // text.
                        QRequest.modifyPasswordOne(Utils.getUToken(mContext),YiApplication.app.getUserInfo().getPhone(),et_password.getText().toString(),callback);
                    }else{
                        QRequest.modifyPhoneOne(Utils.getUToken(mContext),et_password.getText().toString(),callback);
                    }
                }else{
                    T.showShort(mContext,"请输入旧密码");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String json, int id) throws JSONException {
        switch (id) {
            case 1162: //修改密码
                // Hides a wrong-password hint left over from an earlier attempt before leaving
                // this screen.
                tv_content.setVisibility(View.GONE);
                startActivity(ModifyPassActivity.class);
                break;
            case 1164://修改手机号
                tv_content.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putInt("index",1);
                // The next screen receives index 1 in its bundle.
                startActivity(FindPasswordActivity.class,bundle);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Exact match against the failure message; any other wording, even a close one, goes to
        // showError instead.
        if ("旧密码不正确，请重新输入".equals(msg)){
            tv_content.setVisibility(View.VISIBLE);
        }else{
            tv_content.setVisibility(View.GONE);
            showError(msg);
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // super runs first, so the black navigation bar set here is applied last.
        ImmersionBar.with(this).navigationBarColor(R.color.black)
                .init();
    }
}
