/*
 * Shows a live class's HTML description in a WebView. newInstance stores the class id and a type
 * string as arguments, and initView reads them back. Each time the fragment becomes visible,
 * setUserVisibleHint sends one of two requests chosen by type. onSuccess parses the reply by its
 * tag and hands the HTML to loadingWeb, which configures the WebView, loads the HTML and then
 * widens its images. Failures and network errors go to the base class's error displays.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.LiveBaseFragment;
import com.pelvevik.juxiangyuan.bean.LiveDetailBean;
import com.pelvevik.juxiangyuan.bean.LiveDetailToBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;

public class LiveDetailsFragment extends LiveBaseFragment {
    private String classId;
    private String type;
    private LiveDetailBean liveDetailBean;
    private LiveDetailToBean liveDetailToBean;
    
    android.webkit.WebView course_content;

    private String contents;

    /**
     * The values go into the argument Bundle, which Android keeps when it recreates the fragment.
     * The class id is stored under the key "msg", which initView reads back.
     */
    public static LiveDetailsFragment newInstance(String classId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", classId);
        bundle.putString("type", type);
        LiveDetailsFragment imgFragment = new LiveDetailsFragment();
        imgFragment.setArguments(bundle);
        return imgFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_explain;
    }

    @Override
    protected void initView() {
        classId = getArguments().getString("msg");
        type = getArguments().getString("type");
    }
    @Override
    protected void initDate() {

    }

    /**
     * The WebView is looked up in the hosting activity's view tree, not this fragment's, so the
     * activity's layout must contain R.id.course_content. Wide viewport plus overview mode fits
     * the page to the screen width. The default font size is 16 dp converted to pixels for this
     * device.
     */
    private void loadingWeb(String content) {
        course_content = (android.webkit.WebView) getActivity().findViewById(R.id.course_content);
        WebSettings settings = course_content.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);		//显示放大缩小 controler
        settings.setDisplayZoomControls(false);		//隐藏缩放按钮
        settings.setSupportZoom(true);  			//支持缩放
        settings.setJavaScriptEnabled(true);
        settings.setDefaultFontSize(Utils.dpToPx(16, YiApplication.mContext));

        course_content.loadData(content, "text/html; charset=UTF-8", null);
        course_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After the page loads, the first call defines ResizeImages in the page and the
                // second runs it. It sets the width of every image in the document to the body's
                // client width.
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
    public void onSuccess(String message, int TAG) throws JSONException {
        // Tag 1619 carries a LiveDetailBean, and its des text is shown. Tag 1620 carries a
        // LiveDetailToBean, and its content is shown. Any other tag is ignored.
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
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Type "1" calls getSeedingGInfo with sort "0", and type "2" calls getSeedingInfo. Any
        // other type sends nothing. The request is sent again every time the fragment turns
        // visible.
        if (isVisibleToUser) {
            if (type.equals("1")){
                QRequest.getSeedingGInfo(Utils.getUToken(getContext()),classId, "0", callback);
            }else if (type.equals("2")){
                QRequest.getSeedingInfo(Utils.getUToken(getContext()),classId, callback);
            }

        }
    }
}
