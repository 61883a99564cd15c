/*
 * Replaces the body of the SecVerify one-tap login screen with a custom layout, and routes its
 * controls back to the SDK's own hidden widgets. onCreate first collects the SDK's views through
 * init and adjusts the window and orientation. It then hides the default body and title, inflates
 * the custom layout into the container and fills it in rebuildBodyContent. onResume wires the
 * custom buttons. The custom login button forwards a click to the SDK's login button only once the
 * custom agreement box is ticked, and onCheckedChanged keeps both agreement boxes and isCBState in
 * step. The other controls switch to the app's own login screen or start a WeChat authorization
 * request.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mob.MobSDK;
import com.mob.secverify.SecVerify;
import com.mob.secverify.ui.AgreementPage;
import com.mob.secverify.ui.component.LoginAdapter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.NewLoginActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.util.OperatorUtils;
import com.pelvevik.juxiangyuan.util.T;

public class MyWhiteSecVerifyAdapter extends LoginAdapter implements CompoundButton.OnCheckedChangeListener {
    private ViewGroup vgBody;
    private LinearLayout vgContainer;
    private Activity activity;
    private RelativeLayout rlTitle;
    /**
     * btnLogin is the SDK's own login button, hidden along with the default body; btn_login is the
     * button in the custom layout, and it forwards to btnLogin.
     */
    private Button btnLogin,btn_login;
    private TextView tvOwnPhone, tvSecurityPhone,tv_security_phone, tv_slogan, tvAgreement,tv_agreement,tv_switch_acc;
    /**
     * cbAgreement is the SDK's box, which its login flow looks at; cb_agreement is the visible box
     * in the custom layout.
     */
    private CheckBox cbAgreement,cb_agreement;
    private String operator;
    private View contentView;
    private ImageView iv_wechat;
    private IWXAPI api;
    /**
     * Set by buildSpanString for operator types 1, 2 and 3 and read when the agreement link is
     * tapped; for any other operator type it stays null.
     */
    private String url;
    private String phone;
    /**
     * Mirrors the custom agreement box; the custom login button refuses to go on while this is
     * false.
     */
    private boolean isCBState=false;

    @Override
    public void onCreate() {
        super.onCreate();
        // init must run first, because setImmTheme needs activity and vgContainer and the
        // following steps need vgBody and rlTitle.
        init();
        setImmTheme();//统一处理状态栏相关操作
        requestOrientation();//处理屏幕方向
        vgBody.setVisibility(View.GONE);//隐藏原来的视图，自定义头部
        rlTitle.setVisibility(View.GONE);
        contentView = View.inflate(activity, R.layout.white_sec_diy, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        vgContainer.addView(contentView, lp);
        // The custom views are looked up and filled in for any orientation, since onResume uses them.
        rebuildBodyContent();
        // Creates a WeChat API handle and registers the app id with it; the WeChat button in
        // onResume sends its request through YiApplication.mWxApi.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Must run after contentView is inflated, since it looks up the custom views there. It copies
     * the masked number from the SDK's phone text view and picks a slogan by operator type (1, 2
     * or 3, otherwise blank). It then installs the tappable agreement text.
     */
    private void rebuildBodyContent() {
        tv_security_phone = (TextView) contentView.findViewById(R.id.tv_security_phone);
        tv_slogan = (TextView) contentView.findViewById(R.id.tv_slogan);
        btn_login = (Button) contentView.findViewById(R.id.btn_login);
        cb_agreement = (CheckBox) contentView.findViewById(R.id.cb_agreement);
        tv_agreement = (TextView) contentView.findViewById(R.id.tv_agreement);
        tv_switch_acc = (TextView) contentView.findViewById(R.id.tv_switch_acc);
        iv_wechat = (ImageView) contentView.findViewById(R.id.iv_wechat);
        // Only the custom box gets this listener; ticking it also ticks the SDK's box through
        // onCheckedChanged.
        cb_agreement.setOnCheckedChangeListener(this);
        tv_security_phone.setText(getSecurityPhoneText().getText());
        String slogan = "";
        if (OperatorUtils.getCellularOperatorType() == 1) {
            slogan = "中国移动提供认证服务";
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            slogan = "中国联通提供认证服务";
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            slogan = "中国电信提供认证服务";
        }
        tv_slogan.setText(slogan);
        tv_agreement.setText(buildSpanString());
        // A transparent highlight hides the background flash that a tapped ClickableSpan would
        // otherwise show.
        tv_agreement.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the ClickableSpans in this text would not receive taps.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Gives the whole line the content color, then colors the operator agreement and the privacy
     * policy blue and makes them tappable. For operator type 1 the text is 我已阅读并同意 (7 chars),
     * 《服务许可证协议》 (9 chars) and 和《隐私政策》. The agreement span therefore covers 7 to 16 and the privacy
     * span covers 17 to 23.
     */
    private SpannableString buildSpanString() {
        int operatorType = OperatorUtils.getCellularOperatorType();
        String agreement1 = "";
        if (operatorType == 1) {
            agreement1 = "《服务许可证协议》";
            url = "https://wap.cmpassport.com/resources/html/contract.html";
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            agreement1 = "《服务许可证协议》";
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            agreement1 = "《服务许可证协议》";
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
        }
        String totalStr = "我已阅读并同意" + agreement1 + "和《隐私政策》";
        int agreementColor = MobSDK.getContext().getResources().getColor(R.color.content_text);
        int agreementNumColor = Color.parseColor("#FF1880DE");
        int privacyNumColor = Color.parseColor("#FF1880DE");
        SpannableString spannableString = new SpannableString(totalStr);
        int agreementStart = totalStr.indexOf(agreement1);
        spannableString.setSpan(new ForegroundColorSpan(agreementColor), 0, totalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Reads the url field at tap time, so it uses whatever buildSpanString last
                // stored; the empty name means no title extra is sent.
                gotoAgreementPage(url, "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline; the blue comes from the separate
                // ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickAgreementSpan, agreementStart, agreementStart + agreement1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(agreementNumColor), agreementStart, agreementStart + agreement1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String privacy1 = "《隐私政策》";
        if (!TextUtils.isEmpty(privacy1)) {
            int privacyStart = totalStr.indexOf("《隐私政策》");
            ClickableSpan clickPrivacySpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    gotoAgreementPage("https://static.vendor.example/yinsi.html", "隐私政策");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickPrivacySpan, privacyStart, privacyStart + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(privacyNumColor), privacyStart, privacyStart + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 跳转到协议页面
     *
     * @param url          协议显示的网址
     * @param privacy_name 协议名称
     */
    private void gotoAgreementPage(String url, String privacy_name) {
        // Opens nothing when no url was set, for example when the operator type is not 1, 2 or 3.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AgreementPage agreementPage = new AgreementPage();
        Intent intent = new Intent();
        intent.putExtra("extra_agreement_url", url);
        // The title extra is added only for a named page; the operator agreement link passes an
        // empty name.
        if (!TextUtils.isEmpty(privacy_name)) {
            intent.putExtra("privacy", privacy_name);
        }
        agreementPage.show(MobSDK.getContext(), intent);
    }

    /**
     * Caches the activity and the views the SDK provides; every later step of onCreate and
     * onResume reads these fields.
     */
    private void init() {
        vgBody = getBodyView();
        vgContainer = (LinearLayout) getContainerView();
        activity = getActivity();
        rlTitle = getTitlelayout();
        btnLogin = getLoginBtn();
        tvSecurityPhone = getSecurityPhoneText();
        cbAgreement = getAgreementCheckbox();
        operator = getOperatorName();
    }

    /**
     * Lays the login screen out edge to edge under a transparent status bar.
     */
    private void setImmTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // On Android 6.0 and later this second call replaces the earlier flags rather than
            // adding to them. It drops LAYOUT_STABLE and adds LIGHT_STATUS_BAR.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 黑色字体
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Lets the content extend under the status bar instead of being padded below it.
        vgContainer.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // On Android 9 and later the content may also extend into a display cutout on the
            // short edges.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }

    private void requestOrientation() {
        // SENSOR makes the screen follow the device's physical rotation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies the SDK's masked number again on every resume.
        tv_security_phone.setText(getSecurityPhoneText().getText());
        // The listeners are set anew on each resume; each setOnClickListener replaces the previous
        // one, so clicks are not handled twice.
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCBState){
                    T.showShort(activity,"请阅读并勾选下方使用协议");
                    return;
                }
                // Ticks the SDK's own box before clicking its hidden login button, so the SDK's
                // agreement check passes and its login flow runs.
                cbAgreement.setChecked(true);
                btnLogin.performClick();
            }
        });
        tv_switch_acc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, NewLoginActivity.class));
                // Closes the SDK's authorization page, and then this activity, after launching the
                // other login screen.
                SecVerify.finishOAuthPage();
                activity.finish();
            }
        });
        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!YiApplication.mWxApi.isWXAppInstalled()) {
                    T.showShort(activity,"您还未安装微信客户端");
                    return;
                }
                // Keeps the number shown on screen before handing off to WeChat.
                phone = tv_security_phone.getText().toString();
                final SendAuth.Req req = new SendAuth.Req();
                // Requests the user-info scope; the state string tags the response as coming from
                // this login.
                req.scope = "snsapi_userinfo";
                req.state = "wx_login";
                YiApplication.mWxApi.sendReq(req);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Runs only for the custom box, and sets both boxes and isCBState to the new state.
        // Calling setChecked on the custom box does not fire the listener again, because its state
        // already matches, so no loop arises.
        super.onCheckedChanged(compoundButton, b);
        if (b) {
            cbAgreement.setChecked(true);
            cb_agreement.setChecked(true);
            isCBState=true;
        } else {
            cbAgreement.setChecked(false);
            cb_agreement.setChecked(false);
            isCBState=false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
