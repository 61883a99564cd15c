/*
 * Shows a recruitment or training-history detail page in a WebView. initView reads the "id" and
 * "type" extras, picks the title from type, and prepares the WebView with JavaScript, DOM storage
 * and UTF-8 text. Request failures from the base callback are shown as an error or network-error
 * message.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 征集令（"type" "4"）/ 历届培训（"type" "5"）详情："id" 的正文 HTML 显示在 WebView 里。
 */
public class TrailerDetailActivity extends BaseActivity {

    TopTitleView topTitleView;
    WebView webView;

    private String id;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        webView = findViewById(R.id.web);
        Bundle extras = getIntent().getExtras();
        // Extras may be absent. id and type then stay null, and a null type falls through to the
        // second title.
        id = extras == null ? null : extras.getString("id");
        type = extras == null ? null : extras.getString("type");
        // Only the exact string "4" selects the recruitment title. Any other value, including
        // null, shows the training-history title.
        topTitleView.setTitle("4".equals(type) ? "征集令" : "历届培训");
        topTitleView.setWhiteBackgroundCoolor();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // link to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // 详情接口 xingyouchange/zhengjilingInfo（QUrlName.DETAILINFO）还没有 QRequest 方法
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity tears down, so it must not be touched after
        // this point.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .init();
    }
}
