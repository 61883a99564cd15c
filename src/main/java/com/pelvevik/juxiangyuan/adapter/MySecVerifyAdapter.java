/*
 * Customises the SecVerify one-tap login page. On creation it hides the SDK's own body and title,
 * inflates a custom layout into the container, and fills it with the masked phone number, an
 * operator slogan and a clickable consent text. onResume wires the custom login button to the
 * SDK's hidden login button, the switch-account link to the regular login screen, and the WeChat
 * icon to a WeChat auth request. onCheckedChanged keeps the custom and SDK checkboxes in step, and
 * isCBState gates the login click. onCreate must run before onResume, which uses the views that
 * rebuildBodyContent binds.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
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

public class MySecVerifyAdapter extends LoginAdapter implements CompoundButton.OnCheckedChangeListener {

    /**
     * Root of the inflated custom layout; rebuildBodyContent looks up the underscore-named views
     * inside it, so it must be set first.
     */
    private View contentView;
    private ImageView iv_wechat;
    private Button btn_login;
    private CheckBox cb_agreement;
    private TextView tv_agreement;
    private TextView tv_switch_acc;
    private TextView tv_security_phone;
    private TextView tv_slogan;//认证服务提供商

    /**
     * Mirrors the agreement checkbox; only when true does the custom login button forward the
     * click to the SDK.
     */
    private boolean isCBState = false;

    /**
     * Set from the displayed masked number when the WeChat icon is tapped.
     */
    private String phone;
    /**
     * Agreement link for the detected operator, set in buildSpanString and read only when the
     * operator clause is tapped.
     */
    private String url;

    private IWXAPI api;

    /**
     * The camel-case fields below hold the SDK page's own views and values, cached by init.
     */
    private ViewGroup vgBody;
    private TextView tvOwnPhone;
    private TextView tvSecurityPhone;
    private CheckBox cbAgreement;
    private Button btnLogin;
    private Activity activity;
    private String operator;
    private RelativeLayout rlTitle;
    private TextView tvAgreement;
    private LinearLayout vgContainer;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        setImmTheme();
        requestOrientation();
        // The SDK's built-in body and title are hidden so that only the custom layout is visible.
        vgBody.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);
        contentView = View.inflate(activity, R.layout.sec_diy, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        vgContainer.addView(contentView, layoutParams);

        Configuration configuration = activity.getResources().getConfiguration();
        int ori = configuration.orientation; //获取屏幕方向
        // rebuildBodyContent runs in portrait and in landscape, so the tv_* fields and btn_login
        // that onResume uses are bound.
        switch (ori) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                rebuildBodyContent();
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                rebuildBodyContent();
                break;
        }

        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");


    }

    /**
     * Binds the custom views and copies the SDK's masked number into the custom text. The slogan
     * is set from the operator type: 1, 2 and 3 each get their own text, and any other value
     * leaves it empty.
     */
    private void rebuildBodyContent() {
        tv_security_phone = contentView.findViewById(R.id.tv_security_phone);
        tv_slogan = contentView.findViewById(R.id.tv_slogan);
        btn_login = contentView.findViewById(R.id.btn_login);
        cb_agreement = contentView.findViewById(R.id.cb_agreement);
        tv_agreement = contentView.findViewById(R.id.tv_agreement);
        tv_switch_acc = contentView.findViewById(R.id.tv_switch_acc);
        iv_wechat = contentView.findViewById(R.id.iv_wechat);

        // This adapter receives the custom checkbox changes and copies them to the SDK checkbox in
        // onCheckedChanged.
        cb_agreement.setOnCheckedChangeListener(this);

        CharSequence text = getSecurityPhoneText().getText();
        tv_security_phone.setText(text);
        int cellularOperatorType = OperatorUtils.getCellularOperatorType();
        String slogan = "";
        if (cellularOperatorType == 1) {
            slogan = "中国移动提供认证服务";
        } else if (cellularOperatorType == 2) {
            slogan = "中国联通提供认证服务";
        } else if (cellularOperatorType == 3) {
            slogan = "中国电信提供认证服务";
        }
        tv_slogan.setText(slogan);

        tv_agreement.setText(buildSpanString());
        tv_agreement.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));//设置点击后的颜色为透明
        // LinkMovementMethod is what lets the ClickableSpans in the consent text receive taps.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the consent sentence as start text, operator clause, a joining character, then the
     * privacy clause. With 7 start characters and a 9-character operator clause, the operator span
     * covers 7 to 16 and the privacy clause 17 to 23. For operator types other than 1 to 3,
     * agreement1 stays empty and url keeps its earlier value.
     */
    private SpannableString buildSpanString() {

        String agreement1 = "";
        if (OperatorUtils.getCellularOperatorType() == 1) {
            agreement1 = "《服务许可证协议》";
            url = "https://wap.cmpassport.com/resources/html/contract.html";
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            agreement1 = "《服务许可证协议》";
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            agreement1 = "《服务许可证协议》";
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
        }
        String agreement2 = "《隐私政策》";
        String startText = "我已阅读并同意";
        String text = startText + agreement1 + "和" + agreement2;

        int color = MobSDK.getContext().getResources().getColor(R.color.color_c1c1c1);
        int operatorColor = Color.parseColor("#FFFFFF");
        int privacyColor = Color.parseColor("#FFFFFF");

        final SpannableString spannableString = new SpannableString(text);
        // If agreement1 is empty, indexOf returns 0 and the operator spans below cover zero
        // characters.
        int operatorStartIndex = text.indexOf(agreement1);

        // Grey covers the whole sentence; the two clause ranges then get their own white spans.
        spannableString.setSpan(new ForegroundColorSpan(color),
                0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Underlining is turned off so the links read as coloured text only.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Reads the url field at click time, so it opens whatever buildSpanString last
                // stored.
                gotoAgreementPage(url, "");

            }
        }, operatorStartIndex, operatorStartIndex + agreement1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(operatorColor), operatorStartIndex, operatorStartIndex + agreement1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        int agreement2Text = text.indexOf(agreement2);
        int agreement2Text2 = agreement2.length();

        if (!TextUtils.isEmpty(agreement2)) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    gotoAgreementPage("https://static.privacy-host.example/yinsi.html", "隐私政策");
                }
            }, agreement2Text, agreement2Text + agreement2Text2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(privacyColor), agreement2Text, agreement2Text + agreement2Text2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return spannableString;
    }

    /**
     * Opens the SDK agreement page with the url as an extra; an empty url does nothing. The
     * privacy title is added only when non-empty, so the operator clause passes none.
     */
    private void gotoAgreementPage(String url, String privacy) {
        if (TextUtils.isEmpty(url))
            return;
        AgreementPage page = new AgreementPage();
        Intent i = new Intent();
        i.putExtra("extra_agreement_url", url);
        if (!TextUtils.isEmpty(privacy)) {
            i.putExtra("privacy", privacy);
        }
        page.show(MobSDK.getContext(), i);
    }


    /**
     * Caches the SDK page's views and values; must run before anything that touches activity or
     * vgContainer.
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
     * From Lollipop the page is drawn edge to edge under a transparent status bar. On M and above,
     * the second setSystemUiVisibility call replaces the first flags, dropping LAYOUT_STABLE and
     * adding a light status bar. From P, content extends into short-edge display cutouts.
     */
    private void setImmTheme() {
        //刘海屏全屏显示FLAG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        vgContainer.setFitsSystemWindows(false);
        //刘海屏填充区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    private void requestOrientation() {
        // SENSOR lets the page rotate with the device, which is why onCreate handles both
        // orientations.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        CharSequence text = getSecurityPhoneText().getText();
        tv_security_phone.setText(text);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without consent only a toast appears; with it the SDK checkbox is ticked and the
                // SDK's hidden login button is clicked, so the SDK's own login handling runs.
                if (!isCBState) {
                    T.showShort(activity, "请阅读并勾选下方使用协议");
                } else {
                    cbAgreement.setChecked(true);
                    btnLogin.performClick();
                }
            }
        });
        tv_switch_acc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the regular login screen, then closes the SDK page and this activity.
                activity.startActivity(new Intent(activity, NewLoginActivity.class));
                SecVerify.finishOAuthPage();
                activity.finish();
            }
        });

        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!YiApplication.mWxApi.isWXAppInstalled()) {
                    T.showShort(activity, "您还未安装微信客户端");
                    return;
                }
                // The auth request goes through the shared YiApplication.mWxApi with the user-info
                // scope and the state wx_login.
                phone = tv_security_phone.getText().toString();
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_login";
                YiApplication.mWxApi.sendReq(req);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        // Both checkboxes are set to the same value; setting cb_agreement to the value it already
        // holds fires no further change callback.
        if (isChecked) {
            cbAgreement.setChecked(isChecked);
            cb_agreement.setChecked(isChecked);
            isCBState = true;
        } else {
            cbAgreement.setChecked(isChecked);
            cb_agreement.setChecked(isChecked);
            isCBState = false;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
