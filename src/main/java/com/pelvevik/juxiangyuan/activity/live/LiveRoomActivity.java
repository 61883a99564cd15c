/*
 * Shows a live room page in a WebView loaded from the "url" extra, and reports the room "id" to
 * the server. initData sets up the WebView, loads the page and sends a first request. A 1631
 * response starts a Timer that every 5 seconds makes the main-thread handler send a status
 * request, and a 1630 response with isorout "1" stops the timer, shows the message and closes the
 * screen. Full-screen video from the page is moved into mFrameLayout and forces landscape, and
 * onConfigurationChanged swaps window flags, colors and the title bar for each orientation. Links
 * that are not http or ftp are opened as intents.
 */
package com.pelvevik.juxiangyuan.activity.live;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyWebView;

import java.net.URISyntaxException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRoomActivity extends BaseActivity {

    //webView
    String url = "";

    /**
     * Hidden in landscape and shown again in portrait by onConfigurationChanged.
     */
    @BindView(R.id.title_layout)
    RelativeLayout mRlTitleView;
    @BindView(R.id.ll_view)
    LinearLayout mLlView;
    /**
     * Holds the page's full-screen custom view while it is showing.
     */
    @BindView(R.id.video_fullView)
    FrameLayout mFrameLayout;
    @BindView(R.id.web)
    MyWebView webView;

    /**
     * Read from the intent extras and sent with both the first request and each status request.
     */
    String id;


    /**
     * Null until a 1631 response arrives, which is why onDestroy and onFailure check it before
     * cancelling.
     */
    private Timer timer;

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there even
     * though the timer's messages come from a background thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // 0 is the only message code the timer sends.
            if (msg.what == 0) {
                QRequest.getSeedingLoginOut(Utils.getUToken(mContext), "1", id, callback);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape or portrait leaves the window as it is.
        switch (newConfig.orientation) {
            //横屏
            case Configuration.ORIENTATION_LANDSCAPE:
                // 清除flag(非全屏)
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                // 设置flag(全屏)
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                mLlView.setBackgroundColor(getResources().getColor(R.color.black));
                mRlTitleView.setVisibility(View.GONE);
                // ImmersionBar is applied again here, after the window flags and colors above have
                // been changed.
                ImmersionBar.with(this).navigationBarColor(R.color.black).statusBarDarkFont(true).init();
                break;
            //竖屏
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
                mLlView.setBackgroundColor(getResources().getColor(R.color.white));
                mRlTitleView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("直播间", true, null).setBackgroundColor(R.color.color_white);
        // setStatusBarColor is only available from API 21, which is why the call is guarded.
        if (Build.VERSION.SDK_INT >= 21) { // 21表示5.0

            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
    }

    @Override
    protected void initData() {
        // The activity must be started with a bundle, or getExtras() returns null. A bundle
        // without "url" leaves url null.
        url = getIntent().getExtras().getString("url");
        id = getIntent().getExtras().getString("id");
        // Configures the WebView and starts loading the page before the first request is sent.
        webViewSelector();
        QRequest.getSeedingOneRequest(Utils.getUToken(mContext), "1", id, callback);
    }

    private void webViewSelector() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setAllowFileAccess(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This second call overrides LOAD_NO_CACHE from the line above, so LOAD_DEFAULT is the
        // cache mode that takes effect.
        webSetting.setCacheMode(webSetting.LOAD_DEFAULT);

        mInsideWebChromeClient = new InsideWebChromeClient();
        InsideWebViewClient mWebViewClient = new InsideWebViewClient();
        webView.setWebChromeClient(mInsideWebChromeClient);
        webView.setWebViewClient(mWebViewClient);
        webView.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
        // From API 19 images load automatically; on older versions automatic image loading is
        // turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //用于设置webview打开的页面加载时，图片的显示
            webSetting.setLoadsImagesAutomatically(true);
        } else {
            webSetting.setLoadsImagesAutomatically(false);
        }
        webSetting.setAppCacheEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");

        // Loading comes last, so the first navigation already goes through InsideWebViewClient
        // with all the settings above in place.
        webView.loadUrl(url);
    }

    /**
     * @param view webview实例
     * @param url  被加载的url
     * @Title: shouldOverrideUrlLoadingByApp
     * @Description:处理网页转到app的过程的方法
     */
    @SuppressLint("NewApi")
    private boolean shouldOverrideUrlLoadingByApp(WebView view, String url) {
        if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
            try {
                Intent it = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Adding BROWSABLE and clearing the component and the selector means only
                // activities that accept browsable links can receive the intent.
                it.addCategory(Intent.CATEGORY_BROWSABLE);
                it.setComponent(null);
                it.setSelector(null);
                startActivity(it);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            } catch (URISyntaxException e) {
                return false;
            }
        } else {
            return false;
        }
    }

   private InsideWebChromeClient mInsideWebChromeClient;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    /**
     * 点击全屏会调用
     **/
    private class InsideWebChromeClient extends WebChromeClient {
        /**
         * Non-null only while a full-screen view is showing; this is the flag that blocks a second
         * one.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second full-screen request while one is already showing is refused at once through
            // its callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mFrameLayout.addView(mCustomView);
            mCustomViewCallback = callback;
            webView.setVisibility(View.GONE);
            // Landscape is forced here; onHideCustomView sets portrait again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置成横屏
        }

        /**
         * 返回横屏监听会调用
         **/
        @Override
        public void onHideCustomView() {
            // The WebView is made visible first, so it comes back even when no custom view was
            // recorded.
            webView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(mCustomView);
            // The WebView is told that the view is gone before the reference is cleared, so the
            // next onShowCustomView is accepted.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置成竖屏
            super.onHideCustomView();
        }
    }

    /**
     * 处理Hybrid各种请求
     **/
    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading a URL that was already handed to
            // another app.
            if (shouldOverrideUrlLoadingByApp(view, url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the activity, so its media and scripts
        // follow the activity's lifecycle.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's web history and only closes the activity when there
        // is none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer before the WebView is destroyed, so no more status messages are posted
        // after this point.
        if (timer != null) {
            timer.cancel();
        }
        webView.destroy();
        super.onDestroy();
    }


    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

        switch (requestCode) {

            case 1630:
                JSONObject obj = new JSONObject(result);
                // optString gives "" for a missing field, so a missing isorout counts as not "1".
                String isorout = obj.optString("isorout");
                String isorout_msg = obj.optString("isorout_msg");
                if (isorout.equals("1")) {
                    timer.cancel();
                    showError(isorout_msg);
                    finish();
                }

                break;

            case 1631:
                    timer = new Timer();
                    // Delay 0 and period 5000 ms, so status requests go out at 0 s, 5 s, 10 s and
                    // so on until the timer is cancelled.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the Timer's own thread, so it only posts a
                            // message and leaves the request to the main-thread handler.
                            Message message = new Message();
                            message.what = 0;
                            handler.sendMessage(message);
                        }
                    }, 0, 5000);

                break;

        }

    }

    @Override
    public void onFailure(String failure, String errorCode,int requestCode) throws JSONException {
        showError(failure);
            // Only error code "1" stops the polling and launches StartActivityUtils.startA; other
            // failures just show the message while polling goes on.
            if ("1".equals(errorCode)) {
                if (timer != null) {
                    timer.cancel();
                }
                StartActivityUtils.startA(LiveRoomActivity.this);
            }

    }

    @Override
    public void onNetError(int requestCode) {

    }


}
