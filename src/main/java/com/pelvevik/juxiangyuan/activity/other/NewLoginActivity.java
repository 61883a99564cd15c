/*
 * Runs the login screen, offering SMS-code login, WeChat authorization and links to the two
 * agreement pages. Every server request goes through QRequest with the shared callback, and
 * onSuccess dispatches each reply by its integer tag, so some replies start a further request.
 * onCreate initializes the push SDK and stores its client id under "PUSH_ID" in the "pushId"
 * preferences; initData reads it back into pushId, which every login request then sends. Text
 * changes in the phone and code fields enable or disable the login button, and two back presses
 * within two seconds report the session length and end the process.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.luck.picture.lib.tools.ToastUtils;
import com.mob.secverify.SecVerify;
import com.mob.tools.utils.SharePrefrenceHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.service.IntentService;
import com.pelvevik.juxiangyuan.util.LoginCountTimer;
import com.pelvevik.juxiangyuan.util.StringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zzhoujay.richtext.RichText;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_code)
    RelativeLayout ll_code;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.re_code1)
    RelativeLayout re_code1;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Read from the launching intent's "type" extra, defaulting to 0, in both initView and
     * onResume.
     */
    private int type;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    private IWXAPI api;
    private String phone;
    private static final String TAG = "lyc";
    private boolean isVerifySupport = false;//判断当前运营商是否支持一键登录
    private boolean isPreVerifyDone = true;//判断预取号是否完成
    private boolean devMode = false;//DEBUG标识
    private int defaultUi = 0;//初始默认UI
    private String pushId;
    private SharePrefrenceHelper sharePrefrenceHelper;
    private long starttime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        PushManager.getInstance().initialize(this, PushService.class);
        PushManager.getInstance().registerPushIntentService(this, IntentService.class);
        // The client id is stored with commit, which writes synchronously, so the value is on disk
        // when commit returns.
        String cid = PushManager.getInstance().getClientid(this);
        SharedPreferences sharedPreferences = getSharedPreferences("pushId", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PUSH_ID", cid);
        editor.commit();
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        // setStatusBarColor only exists from API 21, so the status bar tint and light icons are
        // applied only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        initListener();
    }

    @Override
    protected void initData() {
        Utils.clearInfo(mContext);
        // Falls back to an empty string when no push id was saved, and that empty value is then
        // sent with login requests.
        SharedPreferences sharedPreferences = getSharedPreferences("pushId", Context.MODE_PRIVATE);
        pushId = sharedPreferences.getString("PUSH_ID", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the SecVerify one-click login page whenever this screen stops being visible.
        SecVerify.finishOAuthPage();
    }

    private void initListener() {
        btn_login.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_yinsi.setOnClickListener(this);
        et_phone1.addTextChangedListener(watcher);
        et_code.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                // Empty input is checked before the phone format, and either failure returns
                // before any request is sent or the countdown starts.
                if (TextUtils.isEmpty(et_phone1.getText().toString().trim())) {
                    T.showShort(mContext, "请输入手机号");
                    return;
                }
                if(!StringUtils.isPhone(et_phone1.getText().toString().trim())){
                    T.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                QRequest.getCode(et_phone1.getText().toString().trim(), "3", callback);
                // The countdown starts as soon as the request is sent, without waiting for the
                // server's reply.
                new LoginCountTimer(btn_get_code).start();
                break;
            case R.id.btn_login:
                // The agreement checkbox is checked first, so an unticked box blocks login even
                // when both fields are filled.
                if(!checkbox.isChecked()){
                    ToastUtils.s(mContext,"请阅读并勾选隐私协议");
                    return;
                }
                if (checkCodeLogin()) {
                    phone = et_phone1.getText().toString();
                    // Each attempt sends a fresh random UUID, and the loading dialog is shown only
                    // after the request has been issued.
                    QRequest.loginCode(phone, et_code.getText().toString(), UUID.randomUUID().toString(), pushId, "1", "", callback);
                    showLoading("正在登录...").show();
                }
                break;
            case R.id.iv_wechat:
                if (!YiApplication.mWxApi.isWXAppInstalled()) {
                    T.showShort(mContext, "您还未安装微信客户端");
                    return;
                }
                // The phone field is reset to empty on the WeChat path before the authorization
                // request goes out.
                phone = "";
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The WeChat client returns this state string with its response, so the response
                // handler can match it to this request.
                req.state = "wx_login";
                YiApplication.mWxApi.sendReq(req);
                break;
            case R.id.tv_agreement:
                Bundle bundle= new Bundle();
                bundle.putString("agreement","https://pic.agreement-host.example/fwxkxieyi.html");
                bundle.putString("title","用户协议");
                startActivity(AgreementActivity.class,bundle);
                break;
            case R.id.tv_yinsi:
                Bundle bundle2= new Bundle();
                bundle2.putString("agreement","https://pic.agreement-host.example/xieyi.html");
                bundle2.putString("title","隐私协议");
                startActivity(AgreementActivity.class,bundle2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String json, int tag) throws JSONException {
        switch (tag) {
            case 1902:
                JSONObject jsonobject = new JSONObject(json);
                T.showShort(mContext, "登录成功");
                Utils.setToken(mContext, jsonobject.optString("token"));
                startActivity(MainActivity.class);
                finish();
                break;
            case 1903:
                vibrate();
                JSONObject jsonObject = new JSONObject(json);
                phone = jsonObject.optString("phone");
                // Chains a second request whose reply comes back through the same callback, using
                // a new UUID and the stored pushId.
                QRequest.loginOrRegisterByPhone(phone, UUID.randomUUID().toString(), pushId, "1", "", callback);
                break;
            case 1904:
                startActivity(MainActivity.class);
                finish();
                break;
            case 1128:
                User user = getGson().fromJson(json, User.class);
                YiApplication.app.setUserInfo(user);
                startActivity(MainActivity.class);
                finish();
                break;
            case 1001:
                JSONObject jsonobject2 = new JSONObject(json);
                T.showShort(mContext, "登录成功");
                Utils.setToken(mContext, jsonobject2.optString("token"));
                startActivity(MainActivity.class);
                finish();
                break;
            case 1007:
                JSONObject jsonobject3 = new JSONObject(json);
                T.showShort(mContext, "登录成功");
                Utils.setToken(mContext, jsonobject3.optString("token"));
                // The user info request reads the token back through Utils.getUToken, after
                // setToken has just stored it.
                QRequest.userInfo(Utils.getUToken(mContext), callback);
                break;
            case 1006:
                T.showShort(mContext, "验证码获取成功，请注意查看");
                break;

        }
    }

    @SuppressLint("MissingPermission")
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, 20));
            } else {
                vibrator.vibrate(500);
            }
        }
    }

    @Override
    public void onFailure(String json, String code, int tag) throws JSONException {
        showError(json);
    }

    @Override
    public void onNetError(int tag) {
        showNetError();
    }


    /**
     * Both values are trimmed here, so input made only of spaces counts as empty and stops the
     * login.
     */
    private boolean checkCodeLogin() {
        String phone = et_phone1.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (phone.isEmpty()) {
            T.showShort(mContext, "请输入登录手机号码");
            return false;
        } else if (code.isEmpty()) {
            T.showShort(mContext, "请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Keeps the login button enabled only while both fields are non-empty; this check does not
     * trim, so spaces alone enable the button.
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
            if (!et_code.getText().toString().isEmpty()
                    && !et_phone1.getText().toString().isEmpty()) {
                btn_login.setEnabled(true);
            } else {
                btn_login.setEnabled(false);

            }
        }
    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a black navigation bar after the base immersion setup has run.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the hint shown at t, a press at t+1500 gives 1500, which is not over 2000, so
            // the app exits; a press at t+2500 shows the hint again and resets mExitTime.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                T.showShort(mContext, "再按一次退出应用");
                mExitTime = System.currentTimeMillis();
            } else {
                SharedPreferences sharedPreferences3 = getSharedPreferences("startTime", Context.MODE_PRIVATE); //私有数据
                // A missing START_TIME defaults to now, giving 0 seconds; a start 90,000 ms
                // earlier sends "90".
                long startTime = sharedPreferences3.getLong("START_TIME", System.currentTimeMillis());
                QRequest.setUserHeart(Utils.getUToken(mContext), "" + (System.currentTimeMillis() - startTime) / 1000, callback);
                RichText.recycle();
                // The heartbeat request is only sent off before the exit; nothing waits for its
                // reply.
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
