/*
 * Lets a user who arrived with an open id, nickname and avatar in the intent bind a phone number
 * and register, optionally under a referrer. Typing an 11-character phone number triggers a
 * referrer lookup. A referrer can also be typed, scanned with the camera, or decoded from a
 * gallery QR image, and each lookup reply fills spreadUserId and shows a masked phone in the
 * referrer field. Once checkRegister passes, the bind button sends phone, code, referrer id, the
 * intent data and the push id. Replies arrive in onSuccess keyed by request id: one stores a
 * token, requests user info and broadcasts a login, and another saves the user and opens the main
 * screen.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.LoginCountTimer;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.StringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.TakePhoto;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import io.reactivex.functions.Consumer;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BindActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.et_recommend)
    EditText et_recommend;
    @BindView(R.id.btn_bind)
    Button btn_bind;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_agreement1)
    TextView tv_agreement1;

    /**
     * Open id, nickname and avatar are read from the launching intent's extras in initView and
     * sent unchanged with the bind request; a missing extra leaves its field null.
     */
    private String wxOpenId;
    /**
     * Starts as "" so the bind request has a non-null referrer id when no referrer was found. It
     * is set by the 1159 and 1160 responses that report a referrer, and by the 1161 lookup reply.
     */
    private String spreadUserId = "";
    /**
     * Written into the referrer field masked after a lookup; after a scan it holds the text that
     * followed "uid=" until a lookup reply overwrites it.
     */
    private String spreadPhone;
    private String headImg;
    private String nickName;
    /**
     * Read from shared preferences in initData, "" when nothing was stored, and sent with the bind
     * request.
     */
    private String pushId;

    /**
     * The inflated scan/album/cancel sheet and the popup that shows it; both are replaced each
     * time the scan icon is tapped.
     */
    private View dialog;
    private PopupDialogB popupDialog;

    /**
     * Toggled by the agreement icon; checkRegister refuses to bind while it is false, so the user
     * must tap the icon at least once.
     */
    private boolean agree = false;

    /**
     * Created in initView, before any popup option that requests the camera permission can be
     * tapped.
     */
    private RxPermissions rxPermissions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("绑定手机号", true,
                null).setBackgroundColor(R.color.color_white);
        // The window status-bar color calls are made only from Lollipop on; older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //设置状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Intent intent = getIntent();
        wxOpenId = intent.getStringExtra("openId");
        nickName = intent.getStringExtra("nickName");
        headImg = intent.getStringExtra("headImg");
        rxPermissions = new RxPermissions(this);
        initListener();
    }

    /**
     * The phone and code fields share watcher, so editing either one re-evaluates the bind button;
     * the referrer field has its own watcher1.
     */
    private void initListener() {
        btn_code.setOnClickListener(this);
        btn_bind.setOnClickListener(this);
        iv_scan.setOnClickListener(this);
        et_code.addTextChangedListener(watcher);
        et_phone.addTextChangedListener(watcher);
        et_recommend.addTextChangedListener(watcher1);
        iv_agree.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_agreement1.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        SharedPreferences preferences = getSharedPreferences("pushId", Context.MODE_PRIVATE);
        pushId = preferences.getString("PUSH_ID", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                // A fresh random UUID is generated on every tap. The phone is sent untrimmed here,
                // while the send-code request trims it.
                if (checkRegister()) {
                    QRequest.getInfoByWechat(et_phone.getText().toString(), spreadUserId, et_code.getText().toString(), wxOpenId
                    , nickName, headImg, UUID.randomUUID().toString(), pushId, "1", "", callback);
                    T.showShort(mContext, "注册中");
                }
                break;
            // This view exists only inside the sheet inflated for the scan icon, and popupDialog
            // is assigned whenever that sheet is shown.
            case R.id.btn_cancel:
                popupDialog.dismiss();
                break;
            // Same phone checks as checkRegister, without requiring the code or the agreement.
            case R.id.btn_code:
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    T.showShort(mContext, "请输入手机号");
                    return;
                } else if (!StringUtils.isPhone(et_phone.getText().toString().trim())) {
                    T.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                QRequest.getCode(et_phone.getText().toString().trim(), "1", callback);
                // A new timer is created for each code request and is given the send-code button.
                LoginCountTimer countTimer = new LoginCountTimer(btn_code);
                countTimer.start();
                break;
            // Opens the system picker for any image; the chosen image comes back as request 1002
            // in onActivityResult. If the permission is refused, a dialog offers to open this
            // app's settings page.
            case R.id.tv_album:
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("image/*");
                            startActivityForResult(intent, 1002);
                        }else {
                            Dialog garbageReplenishConfirmedDialog = DialogUtils.showPermissions(mContext,
                                    mContext.getResources().getString(R.string.phone_permission), mContext.getResources().getString(R.string.phone_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });
                            DialogUtils.show(mContext, garbageReplenishConfirmedDialog);
                        }
                    }
                });
                // The popup is dismissed right after the permission request is made, without
                // waiting for its answer.
                popupDialog.dismiss();
                break;
            // Launches the library's capture screen; its result arrives as request 1001 in
            // onActivityResult.
            case R.id.tv_scan:
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception{
                                if (aBoolean) {
                                    Intent intent = new Intent(mContext, CaptureActivity.class);
                                    startActivityForResult(intent, 1001);
                                }else {
                                    Dialog garbageReplenishConfirmedDialog = DialogUtils.showPermissions(mContext,
                                            mContext.getResources().getString(R.string.phone_permission), mContext.getResources().getString(R.string.phone_permission_context), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogUtils.launchAppDetailsSettings(mContext);
                                                }
                                            });
                                    DialogUtils.show(mContext, garbageReplenishConfirmedDialog);
                                }
                            }
                        });
                popupDialog.dismiss();
                break;
            // The icon and the flag are flipped together, so the picture always matches agree.
            case R.id.iv_agree:
                if (agree) {
                    iv_agree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_disagree));
                    agree = false;
                }else {
                    iv_agree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_agree));
                    agree = true;
                }
                break;
            case R.id.iv_scan:
                // Any popup still showing is dismissed first, so only one sheet is on screen.
                dialog = getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                dialog.findViewById(R.id.tv_scan).setOnClickListener(this);
                dialog.findViewById(R.id.tv_album).setOnClickListener(this);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
            // Each agreement link opens AgreementActivity with a page address and a title in the
            // bundle.
            case R.id.tv_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("agreement", "https://pic.app-host.example/fwxkxieyi.html");
                bundle.putString("title", "用户协议");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_agreement1:
                Bundle bundle1 = new Bundle();
                bundle1.putString("agreement", "https://pic.app-host.example/xieyi.html");
                bundle1.putString("title", "隐私协议");
                startActivity(AgreementActivity.class, bundle1);
                break;
        }
    }

    /**
     * Dispatches each reply by its request id; ids not listed are ignored. spreadInfo arrives as a
     * string and is parsed a second time. If it is missing, optString gives "", and the resulting
     * JSONException propagates out of this method.
     */
    @Override
    public void onSuccess(String result, int id) throws JSONException {
        JSONObject jsonObject;
        switch (id){
            case 1159:
                jsonObject = new JSONObject(result);
                // isExist "0" means no referrer is on record, so the referrer field and the scan
                // icon are unlocked and the field is cleared for manual entry. Otherwise the
                // referrer is filled in masked, and both are locked so it cannot be changed.
                if ("0".equals(jsonObject.optString("isExist"))) {
                    iv_scan.setEnabled(true);
                    et_recommend.setCursorVisible(true);
                    et_recommend.setFocusable(true);
                    et_recommend.setFocusableInTouchMode(true);
                    et_recommend.setText("");
                }else {
                    JSONObject spreadInfo = new JSONObject(jsonObject.optString("spreadInfo"));
                    spreadPhone = spreadInfo.optString("phone");
                    spreadUserId = spreadInfo.optString("id");
                    iv_scan.setEnabled(false);
                    et_recommend.setText(StringUtils.cutDownPhoneNum(spreadPhone));
                    et_recommend.setCursorVisible(false);
                    et_recommend.setFocusable(false);
                    et_recommend.setFocusableInTouchMode(false);
                }
                break;
            case 1006:
                T.showShort(mContext, "验证码获取成功，请注意查看");
                break;
            case 1160:
                jsonObject = new JSONObject(result);
                // Unlike the reply above, a missing referrer here only shows a toast and leaves
                // the field editable.
                if ("0".equals(jsonObject.optString("isExist"))) {
                    T.showShort(mContext, "推荐人不存在，请重新输入");
                }else {
                    JSONObject spreadInfo = new JSONObject(jsonObject.optString("spreadInfo"));
                    spreadPhone = spreadInfo.optString("phone");
                    spreadUserId = spreadInfo.optString("id");
                    et_recommend.setText(StringUtils.cutDownPhoneNum(spreadPhone));
                }
                break;
            case 1103:
                // The token is saved before user info is requested with it, and the "userLogin"
                // broadcast lets other receivers react to the new login.
                jsonObject = new JSONObject(result);
                T.showShort(mContext, "绑定成功");
                Utils.setToken(mContext, jsonObject.optString("token"));
                QRequest.userInfo(jsonObject.optString("token"), callback);
                Intent intent = new Intent();
                intent.setAction("userLogin");
                sendBroadcast(intent);
                break;
            case 1150:
                Bundle bundle = new Bundle();
                bundle.putString("url", result);
                bundle.putString("name", "用户协议");
                startActivity(WebActivity.class, bundle);
                break;
            case 1128:
                // RESULT_OK tells the caller that binding finished, and then the main screen is
                // started.
                YiApplication.app.setUserInfo(getGson().fromJson(result, User.class));
                setResult(RESULT_OK);
                startActivity(MainActivity.class);
                break;
            case 1161:
                jsonObject = new JSONObject(result);
                // The referrer's id and phone both come from the reply.
                JSONObject spreadInfo = new JSONObject(jsonObject.optString("spreadInfo"));
                spreadUserId = spreadInfo.optString("id");
                spreadPhone = spreadInfo.optString("phone");
                et_recommend.setText(StringUtils.cutDownPhoneNum(spreadPhone));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String errorMessage, String errorCode, int id) throws JSONException {
        // The message is always shown; error code "1" additionally calls
        // StartActivityUtils.startA.
        showError(errorMessage);
        if ("1".equals(errorCode)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * Shared by the phone and code fields.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires when the field being edited reaches exactly 11 characters, but the lookup
            // always uses the phone field's text. For example, typing the 11th digit of a phone
            // number sends that number, and later edits do not repeat the lookup until the length
            // returns to 11.
            if (s.length() == 11) {
                QRequest.getSpreader(et_phone.getText().toString(), callback);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only emptiness is checked, so whitespace counts as content; full validation waits
            // for checkRegister.
            if (!et_code.getText().toString().isEmpty() && !et_phone.getText().toString().isEmpty()) {
                btn_bind.setEnabled(true);
            }else {
                btn_bind.setEnabled(false);
            }
        }
    };

    private TextWatcher watcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text containing "****" is never looked up. The setText calls in onSuccess also pass
            // through this watcher.
            if (s.length() == 11 && !et_recommend.getText().toString().contains("****")) {
                QRequest.getInfo(et_recommend.getText().toString(), callback);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Checks run in a fixed order, and the first failure shows its own toast: empty phone, empty
     * code, phone format, then agreement. It returns true only when all of them pass.
     */
    private boolean checkRegister() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.showShort(mContext, "请输入手机号");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            T.showShort(mContext, "请输入验证码");
            return false;
        } else if (!StringUtils.isPhone(et_phone.getText().toString().trim())) {
            T.showShort(mContext, "请输入正确的手机号");
            return false;
        }else if (!agree) {
            T.showShort(mContext, "请同意 服务许可协议 隐私政策");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 1001) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // Takes everything after the first "uid=", so "...?uid=42" gives "42". If
                    // "uid=" is absent, indexOf gives -1 and the substring starts at index 3.
                    spreadPhone = result.substring(result.indexOf("uid=") + "uid=".length());
                    QRequest.userInfoById(spreadPhone, callback);
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(mContext, "扫描失败", Toast.LENGTH_LONG).show();
                }
            }
        }else if (requestCode == 1002) {
            if (data != null) {
                Uri uri = data.getData();
                ContentResolver cr = getContentResolver();
                Bitmap bitmap = null;
                try {
                    // The QR analysis reads the image from the path returned by
                    // TakePhoto.getKITKATPath, not from this bitmap, which is recycled once
                    // analyzeBitmap returns.
                    bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
                    CodeUtils.analyzeBitmap(TakePhoto.getKITKATPath(mContext, uri), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            // Same "uid=" extraction as the camera path, so both sources end in
                            // the same lookup by id.
                            String phone = result.substring(result.indexOf("uid=") + "uid=".length());
                            spreadPhone = phone;
                            QRequest.userInfoById(spreadPhone, callback);
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Toast.makeText(mContext, "扫描失败", Toast.LENGTH_LONG).show();
                        }
                    });
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, then the navigation bar is set to black.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
