/*
 * Shows a web page whose address comes from the intent, with the title from the "title" extra.
 * initView reads the extras, initData configures the WebView and loads the address if there is
 * one, and back presses walk the page history before closing. The WebView is destroyed when the
 * activity is.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 协议页（用户协议、隐私政策、帮助文章）：标题栏显示 "title"，WebView 打开 "agreement" 网址。
 */
public class AgreementActivity extends BaseActivity {

    TopTitleView topTitleView;
    WebView webView;

    private String agreement;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        webView = findViewById(R.id.web);
        // With no extras at all, both agreement and title stay null, so the page stays blank and
        // the title empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            agreement = extras.getString("agreement");
            // HelpActivity puts the address under "url"
            if (TextUtils.isEmpty(agreement)) {
                agreement = extras.getString("url");
            }
            title = extras.getString("title");
        }
        // A null title is shown as "".
        topTitleView.setTitle(title == null ? "" : title);
        topTitleView.setWhiteBackgroundCoolor();
    }

    @Override
    protected void initData() {
        WebSettings webSetting = webView.getSettings();
        // JavaScript and DOM storage are switched on before loading, so pages that rely on them
        // run.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // An empty or missing address loads nothing and leaves the view blank.
        if (!TextUtils.isEmpty(agreement)) {
            webView.loadUrl(agreement);
        }
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String result, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView; only at the first page does
        // it close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class's onDestroy runs.
        webView.destroy();
        super.onDestroy();
    }
}
