/*
 * Help-article screen. initView configures the WebView, and initData sends one of two detail
 * requests, chosen by the "type" extra and carrying the "id" extra. onSuccess puts the article
 * title in the title bar and its HTML body in the WebView. Both requests land in the same
 * onSuccess, which parses the reply the same way whatever the request code.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助中心文章详情（NewMedicalActivity 列表点进）："id" 为文章，"type" 为 "1" 时是新手帮助，
 * 其它为地总帮助；正文 HTML 显示在 WebView 里。
 */
public class InformationNewDetailActivity extends BaseActivity {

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
        topTitleView.setTitle("帮助中心");
        topTitleView.setWhiteBackgroundCoolor();
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on so that scripts in the article body can run.
        // The plain WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Missing extras leave id and type null, and a null type selects the second request.
        id = extras == null ? null : extras.getString("id");
        type = extras == null ? null : extras.getString("type");
        // 详情接口 medi/infoXinshou（type "1"）/ businessDizong/helpcenterInfo（其它）
        if ("1".equals(type)) {
            QRequest.getNewInfoDetail(Utils.getUToken(mContext), id, callback);
        } else {
            QRequest.getLandInfoDetail(Utils.getUToken(mContext), id, callback);
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        JSONObject object = new JSONObject(result);
        topTitleView.setTitle(object.optString("materTitle"));
        // With a null base URL, the HTML has no origin to resolve relative links against; a
        // missing "content" field becomes an empty page through optString.
        webView.loadDataWithBaseURL(null, object.optString("content"), "text/html", "utf-8", null);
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
        // Releases the WebView's resources before the activity finishes tearing down.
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
