/*
 * Drives the login screen, which offers two modes, phone plus password or phone plus SMS code,
 * chosen by two tab views that swap the visible input rows and set login_type. Clicks on every
 * interactive view go through one onClick switch. A shared TextWatcher enables the login button
 * only when both fields of the current mode are non-empty. Login, code and user-info requests all
 * report back through the same callback into onSuccess, keyed by request id. A login response
 * stores the token and requests user info; that reply is saved on the application object and the
 * screen moves to MainActivity.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CountTimer;
import com.pelvevik.juxiangyuan.util.StringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so initListener can register this activity itself for every
 * clickable view.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.re_pass)
    RelativeLayout re_pass;

    @BindView(R.id.re_code)
    RelativeLayout re_code;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_noid)
    TextView tv_noid;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.iv_pass)
    ImageView iv_pass;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;

    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.re_pass1)
    RelativeLayout re_pass1;
    @BindView(R.id.re_code1)
    RelativeLayout re_code1;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;

    private IWXAPI api;
    /**
     * 0 means password mode and 1 means code mode; the tab clicks set it, and both the watcher and
     * the login button branch on it.
     */
    private int login_type = 0;

    /**
     * Tracks whether the password field shows plain text; it starts false and flips on each
     * iv_state tap.
     */
    private boolean pswVisible = false;
    private String time;

    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_yinshi)
    TextView tv_yinshi;
    /**
     * Both checkPassLogin and checkCodeLogin refuse to proceed while this is false; it starts
     * false, so the user must tap iv_agree before any login request is sent.
     */
    private boolean agree = false;

    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    private String data = "";
    /**
     * Filled by initData from shared preferences and passed unchanged to both login requests.
     */
    private String pushId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }


    @Override
    protected void initView() {
        // Status bar colouring needs API 21 or later, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must
        // be set for setStatusBarColor to have any effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            // dark status bar icons on the light background
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The app is registered with the WeChat open SDK before initListener makes the WeChat
        // button clickable.
        api = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        initListener();
    }

    @Override
    protected void initData() {
        // If no push id was stored, getString falls back to the empty string default, so pushId is
        // never null when sent.
        SharedPreferences getShared = this.getSharedPreferences("pushId", Context.MODE_PRIVATE);
        pushId = getShared.getString("PUSH_ID","");
    }

    /**
     * All four input fields share one watcher, so an edit in any of them recomputes whether the
     * login button is enabled.
     */
    private void initListener(){
        re_pass.setOnClickListener(this);
        re_code.setOnClickListener(this);
        iv_state.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_noid.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        tv_yinshi.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        et_phone.addTextChangedListener(watcher);
        et_password.addTextChangedListener(watcher);
        et_phone1.addTextChangedListener(watcher);
        et_code.addTextChangedListener(watcher);
    }

    /**
     * Only afterTextChanged does work, after the edit is applied. For example, in mode 0 with a
     * phone number typed and an empty password, the button stays disabled until a password
     * character is entered.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            if (login_type == 0){
                if (et_password.getText().toString().isEmpty() || et_phone.getText().toString().isEmpty()){
                    btn_login.setEnabled(false);
                } else {
                    btn_login.setEnabled(true);
                }
            } else {
                if (et_code.getText().toString().isEmpty() || et_phone1.getText().toString().isEmpty()) {
                    btn_login.setEnabled(false);
                } else {
                    btn_login.setEnabled(true);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // A fresh Bundle is built on every click; only the forget-password and agreement branches
        // put anything in it.
        Bundle bundle = new Bundle();
        switch (v.getId()){
            // Password tab: it highlights its own label, shows et_phone and the password row, and
            // hides the code row, so later login taps read et_phone and et_password.
            case R.id.re_pass:
                tv_pass.setTextColor(getResources().getColor(R.color.color_4e));
                iv_pass.setVisibility(View.VISIBLE);
                tv_code.setTextColor(getResources().getColor(R.color.color_a8));
                iv_code.setVisibility(View.GONE);
                et_phone.setVisibility(View.VISIBLE);
                ll_code.setVisibility(View.GONE);
                re_pass1.setVisibility(View.VISIBLE);
                re_code1.setVisibility(View.GONE);
                tv_forget.setVisibility(View.VISIBLE);
                login_type = 0;
                break;
            // Code tab: the mirror of the password tab. The phone input now comes from et_phone1
            // inside ll_code, and the forget-password link is hidden.
            case R.id.re_code:
                tv_pass.setTextColor(getResources().getColor(R.color.color_a8));
                iv_pass.setVisibility(View.GONE);
                tv_code.setTextColor(getResources().getColor(R.color.color_4e));
                iv_code.setVisibility(View.VISIBLE);
                et_phone.setVisibility(View.GONE);
                ll_code.setVisibility(View.VISIBLE);
                re_pass1.setVisibility(View.GONE);
                re_code1.setVisibility(View.VISIBLE);
                tv_forget.setVisibility(View.GONE);
                login_type = 1;
                break;
            case R.id.iv_wechat:
                // The install check and the auth request both use the application-wide API object.
                // The request asks for the snsapi_userinfo scope with state "wx_login", and no
                // reply to it is handled in this activity.
                if(!YiApplication.mWxApi.isWXAppInstalled()){
                    T.showShort(mContext,"\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wx_login";
                    YiApplication.mWxApi.sendReq(req);
                }
                break;
            case R.id.tv_forget:
                // Index 0 is passed as the only extra to FindPasswordActivity.
                bundle.putInt("index",0);
                startActivity(FindPasswordActivity.class,bundle);
                break;
            case R.id.tv_noid:
                startActivity(RegisterActivity.class);
                break;
            case R.id.btn_get_code:
                // The phone number is checked for emptiness first and then for format; either
                // failure returns before any request is sent or any countdown starts.
                if (TextUtils.isEmpty(et_phone1.getText().toString().trim())) {
                    T.showShort(mContext,"\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    return;
                }

                if (!StringUtils.isPhone(et_phone1.getText().toString().trim())){
                    T.showShort(mContext,"\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                    return;
                }

                // "3" is passed as the code type. The countdown on the button starts as soon as
                // the request is issued, not when it succeeds.
                QRequest.getCode(et_phone1.getText().toString().trim(),"3",callback);
                new CountTimer(btn_get_code).start();
                break;
            case R.id.btn_login:
                // In password mode, the empty-field and agreement checks run first and the
                // phone-format check runs second. A new random UUID is generated on every attempt,
                // and the loading dialog is shown after the request is issued.
                if (login_type == 0){
                    if (checkPassLogin()){
                        if (!StringUtils.isPhone(et_phone.getText().toString().trim())){
                            T.showShort(mContext,"\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                            return;
                        }
                        QRequest.login(et_phone.getText().toString(),et_password.getText().toString(),
                                UUID.randomUUID().toString(),pushId,"1","",callback);
                        showLoading("\u6b63\u5728\u767b\u5f55...").show();
                    }
                } else if (login_type == 1) {
                    // In code mode, login relies only on checkCodeLogin; the phone format is
                    // checked only when a code is requested.
                    if (checkCodeLogin()){
                        QRequest.loginCode(et_phone1.getText().toString(),et_code.getText().toString(),
                                UUID.randomUUID().toString(),pushId,"1","",callback);
                        showLoading("\u6b63\u5728\u767b\u5f55...").show();
                    }
                }
                break;
            case R.id.tv_agreement:
                bundle.putString("title","\u7528\u6237\u534f\u8bae");
                bundle.putString("agreement","https://docs.example/fwxkxieyi.html");
                startActivity(AgreementActivity.class,bundle);
                break;
            // Toggles the agreement flag and swaps the icon to match, so the image always reflects
            // the current value of agree.
            case R.id.iv_agree:
                if (agree){
                    ivAgree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_disagree));
                    agree = false;
                } else {
                    ivAgree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_agree));
                    agree = true;
                }
                break;
            case R.id.tv_yinshi:
                bundle.putString("title","\u9690\u79c1\u653f\u7b56");
                bundle.putString("agreement","https://docs.example/xieyi.html");
                startActivity(AgreementActivity.class,bundle);
                break;
            // HideReturnsTransformationMethod shows the password as plain text, and
            // PasswordTransformationMethod masks it again; the eye icon is updated to match either
            // way.
            case R.id.iv_state:
                if (!pswVisible){
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pswVisible= true;
                    Utils.setPasswordVisible(true,iv_state);
                }else{
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pswVisible=false;
                    Utils.setPasswordVisible(false,iv_state);
                }

                // Changing the transformation method can move the cursor. The cast on the next
                // lines works because an EditText's text is an Editable, which is Spannable.
                et_password.postInvalidate();
                // keep the cursor at the end of the text
                CharSequence text = et_password.getText();
                if (text != null) {
                    Selection.setSelection((Spannable) text, text.length());
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
        // Every request issued here uses the same callback, so the id is what tells each response
        // apart; unlisted ids are ignored.
        switch (id) {
            case 1006:
                T.showShort(mContext,"\u9a8c\u8bc1\u7801\u83b7\u53d6\u6210\u529f\uff0c\u8bf7\u6ce8\u610f\u67e5\u770b");
                break;
            // Ids 1001 and 1007 are handled identically: the token is saved, then used to request
            // user info, and a "userLogin" broadcast is sent for other listeners.
            case 1001:
                JSONObject jsonObject = new JSONObject(result);
                T.showShort(mContext,"\u767b\u5f55\u6210\u529f");
                Utils.setToken(mContext,jsonObject.optString("token"));
                QRequest.userInfo(jsonObject.optString("token"),callback);

                final Intent intentBroadcast = new Intent();
                intentBroadcast.setAction("userLogin");
                sendBroadcast(intentBroadcast);
                break;
            case 1007:
                JSONObject jsonCode = new JSONObject(result);
                T.showShort(mContext,"\u767b\u5f55\u6210\u529f");
                Utils.setToken(mContext,jsonCode.optString("token"));
                QRequest.userInfo(jsonCode.optString("token"),callback);

                final Intent Broadcast = new Intent();
                Broadcast.setAction("userLogin");
                sendBroadcast(Broadcast);
                break;
            // The response is parsed with Gson into User and stored on the application. RESULT_OK
            // is set for any caller, and finish removes the login screen so Back does not return
            // to it.
            case 1128:
                YiApplication.app.setUserInfo(getGson().fromJson(result, User.class));
               setResult(RESULT_OK);
                startActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String error, String errorMessage, int id) throws JSONException {
        showError(error);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * Checks run in order: phone, then password, then agreement. The first failure shows a toast
     * and returns false. Input is trimmed, so "  " counts as empty.
     */
    private boolean checkPassLogin() {
        String phone = et_phone.getText().toString().trim();
        String psw = et_password.getText().toString().trim();

        if (phone.isEmpty()) {
            T.showShort(mContext,"\u8bf7\u8f93\u5165\u767b\u5f55\u624b\u673a\u53f7\u7801");
            return false;
        } else if (psw.isEmpty()) {
            T.showShort(mContext,"\u8bf7\u8f93\u5165\u767b\u5f55\u5bc6\u7801");
            return false;
        }else if(!agree){
            T.showShort(mContext,"\u8bf7\u540c\u610f \u670d\u52a1\u8bb8\u53ef\u534f\u8bae \u9690\u79c1\u653f\u7b56");
            return false;
        }

        return true;
    }

    /**
     * Same order and trimming as checkPassLogin, applied to et_phone1 and et_code.
     */
    private boolean checkCodeLogin() {
        String phone = et_phone1.getText().toString().trim();
        String code = et_code.getText().toString().trim();

        if (phone.isEmpty()) {
            T.showShort(mContext,"\u8bf7\u8f93\u5165\u767b\u5f55\u624b\u673a\u53f7\u7801");
            return false;
        } else if (code.isEmpty()) {
            T.showShort(mContext,"\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
            return false;
        }else if(!agree){
            T.showShort(mContext,"\u8bf7\u540c\u610f \u670d\u52a1\u8bb8\u53ef\u534f\u8bae \u9690\u79c1\u653f\u7b56");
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
