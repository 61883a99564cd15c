/*
 * Drives phone-number sign-up: the user asks for a verification code, enters the code and a
 * password, optionally names a referrer, agrees to the terms and submits. Taps all go through
 * onClick. Network replies come back through onSuccess, onFailure or onNetError, keyed by request
 * code, and scan or picker results arrive in onActivityResult. The field uid carries the referrer
 * id between these paths: a QR result or a referrer lookup reply sets it, and the register request
 * sends it. A successful register reply leads to a user-info request, whose reply stores the user
 * and opens MainActivity.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CountTimer;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.StringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.TakePhoto;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.PopupDialog;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so one onClick serves the buttons, the icons and the
 * views inflated for the popup.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_recommend)
    EditText et_recommend;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_yinshi)
    TextView tv_yinshi;
    /**
     * Read from the pushId preferences in initData and sent with the register request; it is empty
     * when nothing was stored under PUSH_ID.
     */
    private String pushId;
    private RxPermissions rxPermissions;
    /**
     * At most one popup is kept; the scan icon dismisses any earlier one before it builds a new
     * one.
     */
    private PopupDialog popupDialog;
    private View dialog;
    /**
     * Referrer phone from the latest lookup reply; it is only ever shown through
     * StringUtils.cutDownPhoneNum.
     */
    private String spreadPhone;
    /**
     * Flips on each tap of iv_state and tells which transformation the password field has.
     */
    private boolean pswVisible = false;
    /**
     * Must be true for checkRegister to pass; iv_agree toggles it and swaps its icon to match.
     */
    private boolean agree = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("注册", true, null).setBackgroundColor(R.color.color_white);

        // setStatusBarColor exists only from API 21, hence the guard;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for that color to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Created here so that the scan and album taps can ask for the camera permission later.
        rxPermissions = new RxPermissions(this);
        initListener();
    }

    @Override
    protected void initData() {
        pushId = getSharedPreferences("pushId", Context.MODE_PRIVATE).getString("PUSH_ID", "");
    }

    /**
     * Relies on the bound view fields being filled before it runs. The code, password and phone
     * fields share watcher, and the referrer field has its own watcher1.
     */
    private void initListener() {
        btn_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        iv_scan.setOnClickListener(this);
        et_code.addTextChangedListener(watcher);
        et_password.addTextChangedListener(watcher);
        et_phone.addTextChangedListener(watcher);
        et_recommend.addTextChangedListener(watcher1);
        iv_state.setOnClickListener(this);
        iv_agree.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_yinshi.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A fresh Bundle is made for each click, and only the two agreement cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_code:
                // Empty and malformed numbers get different messages; a request goes out only for
                // a non-empty number that passes StringUtils.isPhone.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    T.showShort(mContext,"请输入手机号");
                } else if(!StringUtils.isPhone(et_phone.getText().toString().trim())){
                    T.showShort(mContext,"请输入正确的手机号");
                }else {
                    QRequest.getCode(et_phone.getText().toString().trim(), "1", callback);
                    // The timer bound to btn_code starts as soon as the request is sent, without
                    // waiting for a reply.
                    CountTimer timer = new CountTimer(btn_code);
                    timer.start();
                }
                break;

            case R.id.btn_register:
                // checkRegister shows its own message for the first rule that fails, so the
                // loading dialog appears only when a request is actually sent.
                if (checkRegister()) {
                    // uid is the referrer's id, set by a QR scan or by the lookup of a typed
                    // number. A fresh random UUID goes with every attempt.
                    QRequest.register(et_phone.getText().toString(), et_password.getText().toString(), uid,
                            et_code.getText().toString(), UUID.randomUUID().toString(), pushId, "1", "", callback);
                    showLoading("正在注册...").show();
                }
                break;

            case R.id.iv_scan:
                // The popup view is inflated anew on every tap, and any old popup is dismissed
                // first so two never stack.
                dialog = getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                dialog.findViewById(R.id.tv_scan).setOnClickListener(this);
                dialog.findViewById(R.id.tv_album).setOnClickListener(this);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
                if (null != popupDialog) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialog(this, dialog);
                popupDialog.show();
                break;

            case R.id.tv_scan:
                // On grant, the capture screen opens with request code 1001 and its result lands
                // in onActivityResult; on refusal, a dialog offers a jump to the app's settings
                // page.
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(mContext, CaptureActivity.class);
                                startActivityForResult(intent, 1001);
                            } else {
                                DialogUtils.show(this, DialogUtils.showPermissions(this, "权限提醒", "无法打开相机摄像头来扫描二维码,获取相机相关权限被拒绝访问，继续使用该功能需要打开相关相机权限",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogUtils.launchAppDetailsSettings(RegisterActivity.this);
                                            }
                                        }));
                            }
                        });
                // The popup is closed right after subscribing, without waiting for the permission
                // answer.
                popupDialog.dismiss();
                break;

            case R.id.tv_album:
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // On grant, an image picker opens with request code 1002, and
                                // onActivityResult decodes the picked image.
                                Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                photoPickerIntent.setType("image/*");
                                startActivityForResult(photoPickerIntent, 1002);
                            } else {
                                DialogUtils.show(this, DialogUtils.showPermissions(this, "权限提醒", "无法打开相机摄像头来扫描图片,获取相机相关权限被拒绝访问，继续使用该功能需要打开相关相机权限",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogUtils.launchAppDetailsSettings(RegisterActivity.this);
                                            }
                                        }));
                            }
                        });
                popupDialog.dismiss();
                break;

            case R.id.btn_cancel:
                popupDialog.dismiss();
                break;

            // Each tap switches between plain and masked text and updates the icon through
            // Utils.setPasswordVisible.
            case R.id.iv_state:
                if (!pswVisible) {
                    //设置EditText文本为可见的
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pswVisible = true;
                    Utils.setPasswordVisible(true, iv_state);
                } else {
                    //设置EditText文本为隐藏的
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pswVisible = false;
                    Utils.setPasswordVisible(false, iv_state);
                }
                et_password.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = et_password.getText();
                if (charSequence != null) {
                    // An EditText's text is an Editable, which is Spannable, so this cast holds.
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;

            case R.id.iv_agree:
                // The icon is swapped in the same branch as the flag, so the two always match.
                if (agree) {
                    iv_agree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_disagree));
                    agree = false;
                } else {
                    iv_agree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_agree));
                    agree = true;
                }
                break;

            case R.id.tv_agreement:
                // AgreementActivity receives its page title and page address under the keys title
                // and agreement.
                bundle.putString("title", "用户协议");
                bundle.putString("agreement", "https://pic.app.example/fwxkxieyi.html");//设置的url
                startActivity(AgreementActivity.class, bundle);
                break;

            case R.id.tv_yinshi:
                bundle.putString("title", "隐私政策");
                bundle.putString("agreement", "https://pic.app.example/xieyi.html");//设置的url
                startActivity(AgreementActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        // Dispatches on the request code that comes with the reply; codes not listed here are
        // ignored.
        switch (requestCode) {
            case 1006:
                T.showShort(mContext, "验证码获取成功，请注意查看");
                break;

            case 1003:
                // The reply carries a token. It is saved with Utils.setToken and then used at once
                // to fetch the user's info, whose reply comes back through this same method.
                JSONObject jsonObject = new JSONObject(data);
                T.showShort(mContext, "账号注册成功");
                Utils.setToken(mContext, jsonObject.optString("token"));
                QRequest.userInfo(jsonObject.optString("token"), callback);
                break;

            case 1128:
                // The reply is parsed into User and kept on the application. RESULT_OK is set
                // before MainActivity opens, so a caller that started this screen for a result
                // learns that sign-up finished.
                YiApplication.app.setUserInfo(getGson().fromJson(data, User.class));
                setResult(RESULT_OK);
                startActivity(MainActivity.class);
                break;

            case 1160:
                JSONObject jsonObjectMain = new JSONObject(data);
                //判断是否存在推荐人
                if("0".equals(jsonObjectMain.optString("isExist"))){
                    T.showShort(mContext,"推荐人不存在，请重新输入");
                    // Clearing uid means a later register sends no referrer rather than a stale
                    // one.
                    uid = "";
                }else {
                    // spreadInfo arrives as a JSON string inside the reply, so it is parsed a
                    // second time; if it is absent, optString gives an empty string and the
                    // constructor throws a JSONException out of onSuccess.
                    JSONObject spreadInfo = new JSONObject(jsonObjectMain.optString("spreadInfo"));
                    spreadPhone = spreadInfo.optString("phone");
                    uid = spreadInfo.optString("id");
                    // setText fires watcher1 again; its check on the text decides whether this
                    // starts another lookup.
                    et_recommend.setText(StringUtils.cutDownPhoneNum(spreadPhone));
                }
                break;

            case 1161:
                // Unlike the branch above, this one only fills the phone display and leaves uid as
                // it is, so the id taken from the QR result stays in use.
                JSONObject recommendJsonObject = new JSONObject(data);
                JSONObject spreadInfoJsonObject = new JSONObject(recommendJsonObject.optString("spreadInfo"));
                spreadPhone = spreadInfoJsonObject.optString("phone");
                et_recommend.setText(StringUtils.cutDownPhoneNum(spreadPhone));
                break;

            case 1150:
                Bundle bundle = new Bundle();
                // Here data itself is the page address; it goes to WebActivity under url, with
                // name as its title.
                bundle.putString("url", data);
                bundle.putString("name", "用户协议");
                startActivity(WebActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onFailure(String error, String code, int requestCode) throws JSONException {
        // Every failing request, whatever its code, just shows the error text from the reply.
        showError(error);
    }

    @Override
    public void onNetError(int requestCode) {
        // Network errors are handled the same way for every request code.
        showNetError();
    }

    /**
     * The code, password and phone fields all attach this one watcher instance.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            // The length tested is that of whichever field changed, but the phone field's text is
            // what gets sent, so an 11-character code or password also starts the check.
            if (sequence.length() == 11) {
                QRequest.checkPhone(et_phone.getText().toString().trim(), callback);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Register stays disabled until all three fields are non-empty. The test is untrimmed,
            // so a field holding only spaces counts as filled and checkRegister has to catch it.
            if (!et_code.getText().toString().isEmpty() && !et_phone.getText().toString().isEmpty() && !et_password.getText().toString().isEmpty()) {
                btn_register.setEnabled(true);
            } else {
                btn_register.setEnabled(false);
            }
        }
    };

    private TextWatcher watcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            //推荐人手机号输入满11位且不是脱敏显示的号码时，查询推荐人信息
            if (sequence.length() == 11&&!(et_recommend.getText().toString()).contains("****")) {
                // The raw, untrimmed text is sent; the uid for the referrer is set only when the
                // reply comes back to onSuccess.
                QRequest.getInfo(et_recommend.getText().toString(), callback);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Empty by default, so registering without any referrer sends an empty id.
     */
    private String uid = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is the capture screen started from the scan entry.
        if (requestCode == 1001) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Type 1 carries the decoded text in result_string, type 2 shows the scan-failed
                // toast, and any other value does nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // The id is everything after the first uid=. For text ending in ?uid=42, the
                    // index of uid= plus 4 lands on the 4, which gives a uid of 42, and that uid
                    // is then looked up.
                    uid = result.substring(result.indexOf("uid=") + 4);

                    QRequest.userInfoById(uid, callback);
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(mContext, "扫描失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 1002) {
            if (data != null) {
                Uri uri = data.getData();
                ContentResolver cr = getContentResolver();
                Bitmap bitmap = null;
                try {
                    // analyzeBitmap is given a file path resolved by TakePhoto.getKITKATPath, not
                    // the loaded bitmap; the bitmap is recycled once that call returns.
                    bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
                    CodeUtils.analyzeBitmap(TakePhoto.getKITKATPath(mContext, uri), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            uid = result.substring(result.indexOf("uid=") + 4);
                            QRequest.userInfoById(uid, callback);
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Toast.makeText(mContext, "扫描失败", Toast.LENGTH_LONG).show();
                        }
                    });
                    if (null != bitmap) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The rules run in order and the first failure shows its message and returns false: phone,
     * password and code present, then phone format, password length and consent. Values are
     * trimmed first, so " 12345 " fails at length 5, while "123456" passes.
     */
    private boolean checkRegister() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            T.showShort(mContext, "请输入手机号");
            return false;
        } else if (TextUtils.isEmpty(password)) {
            T.showShort(mContext, "请输入密码");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            T.showShort(mContext, "请输入验证码");
            return false;
        } else if (!StringUtils.isPhone(et_phone.getText().toString().trim())) {
            T.showShort(mContext, "请输入正确的手机号");
            return false;
        } else if (password.length() < 6) {
            T.showShort(mContext, "密码长度最低为6位");
            return false;
        } else if (!agree) {
            T.showShort(mContext, "请同意 服务许可协议 隐私政策");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 导航栏
     */
    @Override
    protected void initImmersionBar() {
        // The base class setup runs first, and then the navigation bar is set to black.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
