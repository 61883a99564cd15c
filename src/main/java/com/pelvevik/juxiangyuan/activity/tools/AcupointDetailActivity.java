/*
 * Loads one tool entry into a WebView and lets the user toggle it as a favourite from the title
 * bar. The extras "id", "name" and "type" are read in initView. initData then sends two requests
 * at once: 1151 fetches the entry and reports a view of the type from viewType, and 1213 reads the
 * current favourite state. Both answers arrive in onSuccess, told apart by flag, and they share
 * the field collen, where 0 means collected and 1 means not collected. A tap on the favourite icon
 * flips collen and the icon, then sends the collection request.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 穴位（"type" "0"）/ 药膳食疗（"1"）/ 中成药（"2"）详情："name" 为标题，"id" 的正文取自工具详情
 * （setToolView 1151，同时记入浏览记录，记录类型与历史页一致：2 / 3 / 7），右上角收藏
 * （setCollectInfo 1213，收藏类型与收藏页一致：0 / 1 / 5）。
 */
public class AcupointDetailActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    WebView webView;
    ImageView iv_collection;

    private String id;
    private String name;
    private String type;
    /**
     * Starts at 1 (not collected) until response 1213 or a tap changes it.
     */
    private int collen = 1;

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
            id = extras.getString("id");
            name = extras.getString("name");
            type = extras.getString("type");
        }
        // If there is no extras bundle, name stays null, so the title falls back to an empty
        // string.
        topTitleView.setTitle(name == null ? "" : name);
        topTitleView.setWhiteBackgroundCoolor();
        iv_collection = topTitleView.getRightImageView();
        iv_collection.setImageResource(R.mipmap.shoucang);
        iv_collection.setOnClickListener(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        showLoadingDialog("");
        QRequest.setToolView(Utils.getUToken(mContext), id, viewType(), callback);
        QRequest.setCollectInfo(Utils.getUToken(mContext), id, callback);
    }

    /** 浏览记录里的类型 */
    private String viewType() {
        // Maps the screen type to the history type: "1" gives "3", "2" gives "7", and "0", null or
        // any other value gives "2".
        if ("1".equals(type)) {
            return "3";
        } else if ("2".equals(type)) {
            return "7";
        }
        return "2";
    }

    /** 收藏里的类型 */
    private String collectType() {
        // Maps the screen type to the favourite type: "1" gives "1", "2" gives "5", and any other
        // value, including null, gives "0".
        if ("1".equals(type)) {
            return "1";
        } else if ("2".equals(type)) {
            return "5";
        }
        return "0";
    }

    @Override
    public void onClick(View v) {
        if (v == iv_collection) {
            // The icon and toast change right away, based on collen. The request below then
            // reports the same toggle to the server, using the type from collectType.
            if (collen == 0) {
                collen = 1;
                iv_collection.setImageResource(R.mipmap.shoucang);
                T.showShort(mContext, "已取消收藏");
            } else {
                collen = 0;
                iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                T.showShort(mContext, "收藏成功");
            }
            QRequest.collection(Utils.getUToken(mContext), id, "2", name, collectType(), callback);
        }
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {
        // Both requests share one loading dialog, so whichever response arrives first dismisses
        // it.
        dismissLoadingDialg();
        switch (flag) {
            case 1151:
                // 详情可能是一条，也可能是同名的多条，取第一条的正文
                String trimmed = result.trim();
                // A body starting with "[" is treated as an array and its first object is used. An
                // empty array gives null, and the page stays blank.
                JSONObject detail = trimmed.startsWith("[") ? new JSONArray(trimmed).optJSONObject(0) : new JSONObject(trimmed);
                if (detail != null) {
                    String content = detail.optString("content");
                    // The content is loaded as HTML with a null base URL, so relative links in it
                    // have no base to resolve against.
                    if (!TextUtils.isEmpty(content)) {
                        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                }
                break;
            case 1213:
                String collenc = new JSONObject(result).optString("collenc");
                // A "collenc" of "0" means collected. Any other value, or a missing key (which
                // yields an empty string), shows the entry as not collected.
                if ("0".equals(collenc)) {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                } else {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;
        }
    }

    @Override
    public void onFailure(String error, String code, int flag) throws JSONException {
        dismissLoadingDialg();
        showError(error);
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int flag) {
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
