/*
 * Loads a live class's HTML explanation into a WebView. It follows the same flow as the live
 * details page but extends BaseFragment. The class id and type arrive as arguments and are read in
 * initView. Turning visible sends a request chosen by type, and the tagged reply is parsed and
 * rendered by loadingWeb, which also widens the page's images. Errors are reported through
 * showError and showNetError.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.LiveDetailBean;
import com.pelvevik.juxiangyuan.bean.LiveDetailToBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;

public class LiveExplainFragment extends BaseFragment {
    private String classId;
    private String type;
    private LiveDetailBean liveDetailBean;
    private LiveDetailToBean liveDetailToBean;

    android.webkit.WebView course_content;

    /**
     * The class id is kept under the argument key "msg" and the type under "type"; initView reads
     * both keys back.
     */
    public static LiveExplainFragment newInstance(String classId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", classId);
        bundle.putString("type", type);
        LiveExplainFragment imgFragment = new LiveExplainFragment();
        imgFragment.setArguments(bundle);
        return imgFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_explain;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        classId = getArguments().getString("msg");
        type = getArguments().getString("type");
    }

    private void loadingWeb(String content) {
        // The view comes from getActivity(), so it resolves only if the activity hierarchy
        // includes R.id.course_content. Zoom is enabled without on-screen buttons, and the base
        // font size is 16 dp in pixels.
        course_content = (android.webkit.WebView) getActivity().findViewById(R.id.course_content);
        WebSettings settings = course_content.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);		//显示放大缩小 controler
        settings.setDisplayZoomControls(false);		//隐藏缩放按钮
        settings.setSupportZoom(true);  			//支持缩放
        settings.setJavaScriptEnabled(true);
        settings.setDefaultFontSize(Utils.dpToPx(16, YiApplication.mContext));

        // The content is loaded as inline UTF-8 HTML with no encoding argument. A null or empty
        // description simply renders an empty page.
        course_content.loadData(content, "text/html; charset=UTF-8", null);
        course_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The injected script is defined and then called once the page finishes. It sets
                // each image in the document to the body's client width, so wide pictures fit the
                // screen.
                view.loadUrl("javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}");
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // On each visibility change to true, type "1" requests getSeedingGInfo with sort "0"
            // and type "2" requests getSeedingInfo. Other types make no request.
            if (type.equals("1")){
                QRequest.getSeedingGInfo(Utils.getUToken(getContext()),classId, "0", callback);
            }else if (type.equals("2")){
                QRequest.getSeedingInfo(Utils.getUToken(getContext()),classId, callback);
            }

        }
    }

    @Override
    public void onSuccess(String message, int TAG) throws JSONException {
        // Each tag maps to its own bean type and HTML field: 1619 uses des from LiveDetailBean,
        // and 1620 uses content from LiveDetailToBean.
        switch (TAG) {
            case 1619:
                liveDetailBean = getGson().fromJson(message, LiveDetailBean.class);
                loadingWeb(liveDetailBean.getDes());
                break;
            case 1620:
                liveDetailToBean = getGson().fromJson(message, LiveDetailToBean.class);
                loadingWeb(liveDetailToBean.getContent());
                break;

        }
    }

    @Override
    public void onFailure(String msg, String msgTag, int TAG) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int TAG) {
        showNetError();
    }
}
