/*
 * Shows a full-screen launch screen, records the launch time, then sends the user on to the next
 * screen. On first use, while the is_user_dialog_showed flag read through D is false, it shows a
 * consent dialog with two tappable titles that open AgreementActivity. Agreeing stores the flag,
 * reports the grant to MobSDK and continues; declining closes the activity. initHandler leads to
 * startIntent, which picks GuideActivity, NewLoginActivity or MainActivity from the guide flag and
 * login state, then finishes. onActivityResult can also continue the flow after an overlay check,
 * or start a combined storage-permission request.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.mob.MobSDK;
import com.mob.secverify.SecVerify;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.RulesBean;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.SdCardUtil;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    /**
     * Holds this activity; it is the context passed to D.getInstance and T.showShort throughout.
     */
    private Context mContext=this;

    /**
     * Matched in onActivityResult, where its result is checked against Settings.canDrawOverlays.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so the no-title feature and
        // fullscreen flags come before super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The current time in milliseconds is written as START_TIME into the private startTime
        // preferences on every creation of this activity.
        SharedPreferences sp = getSharedPreferences("startTime", Context.MODE_PRIVATE);
        //得到Editor,向sp里添加数据
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("START_TIME", System.currentTimeMillis());
        // commit writes synchronously, so the value is stored before onCreate returns.
        editor.commit();

    }

    @Override
    @SuppressLint("CheckResult")
    protected void initView() {
        // A missing flag defaults to false, so a fresh install always sees the consent dialog
        // before any routing.
        boolean showDialog = D.getInstance(mContext).getBoolean("is_user_dialog_showed", false);
        if (!showDialog) {
            startDialog();
        }else{
            initHandler();
        }
    }

    public void startDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(SplashActivity.this).create();
        dlg.show();
        // With cancelable off, back presses and outside taps do not dismiss the dialog, so only
        // the two buttons close it.
        dlg.setCancelable(false);
        Window window = dlg.getWindow();
        // If the dialog has no window, none of the content or buttons are set up.
        if(window != null){
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER);
            TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
            TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
            TextView tvAgree = (TextView) window.findViewById(R.id.tv_agree);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append("    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n 2. 约定我们的限制责任、免责条款;\n 3.其他以颜色或加粗进行标识的重要条款。\n如您对以上协议有任何疑问，可通过人工客与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!");


            // indexOf finds the first bracket, which opens the privacy-policy title; that title is
            // six characters including both brackets, so adding 6 gives an exclusive end that
            // covers exactly it, e.g. a start of 60 spans 60 to 65.
            final int startPosition = spannableString.toString().indexOf("《");
            final int endPosition = startPosition +6;

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("agreement", "https://pic.example/xieyi.html");
                    bundle.putString("title","隐私政策");
                    startActivity(AgreementActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Link text is drawn in the red_star color with no underline, overriding the
                    // default link styling.
                    ds.setColor(getResources().getColor(R.color.red_star));
                    ds.setUnderlineText(false);
                }
            }, startPosition, endPosition, 0);
            // lastIndexOf finds the second bracket pair, the user-agreement title, which is also
            // six characters long.
            final int startPosition1 = spannableString.toString().lastIndexOf("《");
            final int endPosition1 = startPosition1 +6;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("agreement", "https://pic.example/fwxkxieyi.html");
                    bundle.putString("title","用户协议");
                    startActivity(AgreementActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.red_star));
                    ds.setUnderlineText(false);
                }
            }, startPosition1, endPosition1, 0);
            // Without LinkMovementMethod the ClickableSpan taps are not delivered; the SPANNABLE
            // buffer type keeps the spans on the text.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(spannableString, TextView.BufferType.SPANNABLE);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining stores false, so the dialog reappears next launch, and finish
                    // closes the splash without routing anywhere.
                    D.getInstance(mContext).putBoolean("is_user_dialog_showed", false);
                    dlg.cancel();
                    finish();
                }
            });
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing stores the flag and submits the policy grant to MobSDK before
                    // routing, so later launches skip the dialog.
                    D.getInstance(mContext).putBoolean("is_user_dialog_showed", true);
                    MobSDK.submitPolicyGrantResult(true, null);
                    initHandler();
                    dlg.cancel();
                }
            });
        }
    }

    /**
     * requestEachCombined emits one combined result for both storage permissions, granted only
     * when both are granted. Only a grant continues to startIntent; the rationale and
     * permanent-denial branches both just store false.
     */
    private void openPermissons() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            initHandler();
                            D.getInstance(mContext).putBoolean("HAS_PERMISSION", true);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            D.getInstance(mContext).putBoolean("HAS_PERMISSION", false);
                        } else {
                            D.getInstance(mContext).putBoolean("HAS_PERMISSION", false);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // Directories are created only when SdCardUtil.checkSdCard passes; otherwise a message
        // goes to standard output and nothing is created.
        if (SdCardUtil.checkSdCard()) {
            SdCardUtil.createFileDir("/YOU");
            SdCardUtil.createFileDir("/YOU//records");
            SdCardUtil.createFileDir("/YOU//images");
            SdCardUtil.createFileDir("/YOU//cache");
        } else {
            System.out.println("创建文件夹失败SD卡不可用");
        }
    }

    private void initHandler() {
        startIntent();
    }



    private void startIntent() {
        // A missing guide flag defaults to false, so the guide screen comes first.
        boolean showGuide = D.getInstance(mContext).getBoolean("is_user_guide_showed", false);

        // The application is initialised here, before any branch, so it is ready whichever screen
        // opens next.
        YiApplication.getApplication().init();
        if (showGuide) {
            if (!YiApplication.app.isLogin()) {
                startActivity(NewLoginActivity.class);
            } else {
                startActivity(MainActivity.class);
            }
        } else {
            startActivity(GuideActivity.class);
        }
        // finish removes the splash from the back stack, so backing out of the next screen does
        // not return here.
        finish();
    }

    @Override
    public void onSuccess(String result, int status_code) throws JSONException {
        // Only status 1613 is handled: the appversion field is parsed with Gson into RulesBean and
        // stored on the application. Other codes are ignored.
        switch (status_code) {
            case 1613:
                JSONObject jsonObject = new JSONObject(result);
                String appVersion = jsonObject.optString("appversion");
                YiApplication.app.setRules(getGson().fromJson(appVersion, RulesBean.class));
                break;
        }

    }

    @Override
    public void onFailure(String errorCode, String errorMsg, int status_code) throws JSONException {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE:
                // Below API 23 nothing happens for this request code, and the flow does not
                // continue to startIntent.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (Settings.canDrawOverlays(this)) {
                        MobSDK.submitPolicyGrantResult(true, null);
                        initHandler();
                        D.getInstance(mContext).putBoolean("HAS_PERMISSION", true);
                    } else {
                        com.pelvevik.juxiangyuan.util.T.showShort(mContext, "未获得必要权限，无法继续");
                        D.getInstance(mContext).putBoolean("HAS_PERMISSION", false);
                    }
                }
                break;
            // This request code starts the combined storage-permission request in openPermissons.
            case 1315:
                openPermissons();
                break;
        }

    }

    @Override
    public void onNetError(int status_code) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // On every stop the SecVerify authorization page is finished.
        SecVerify.finishOAuthPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
