/*
 * Opens the "url" extra in an embedded WebView, with the "name" extra as the title. initView reads
 * the extras and sets the title. initData then configures the WebView and installs a chrome client
 * that adopts the page's own title when no name was given. It also installs a client that keeps
 * http and https links in place and sends other schemes to the system, and then loads the url.
 * Back presses walk the WebView history first, and the WebView is paused, resumed and destroyed
 * along with the activity.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 网页：标题栏显示 "name"，WebView 打开 "url"（横幅、推送、系统消息等处传入）。
 */
public class WebActivity extends BaseActivity {

    TopTitleView topTitleView;
    WebView webView;

    private String url;
    private String name;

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
        if (extras != null) {
            url = extras.getString("url");
            name = extras.getString("name");
        }
        // A missing name shows an empty title until the page reports its own title through
        // onReceivedTitle.
        topTitleView.setTitle(name == null ? "" : name);
        topTitleView.setWhiteBackgroundCoolor();
    }

    @Override
    protected void initData() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // Overview mode together with a wide viewport lets pages laid out for desktop widths zoom
        // out to fit the screen width.
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 没有传标题时用网页自己的标题
                if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(title)) {
                    topTitleView.setTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http/https 留在页面里，其它协议交给系统
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Returning false lets the WebView load the link itself, so the history that
                    // onBackPressed walks keeps growing.
                    return false;
                }
                try {
                    // For a scheme such as tel: or mailto:, an ACTION_VIEW intent opens the
                    // matching app. If no app can handle it, the start throws and the exception is
                    // only printed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // true tells the WebView not to load the non-http link, even when no app could
                // open it.
                return true;
            }
        });
        // With no url the WebView stays empty instead of loading an empty address.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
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
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited inside the WebView. The activity closes only
        // when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
