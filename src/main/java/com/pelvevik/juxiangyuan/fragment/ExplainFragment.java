/*
 * Shows a course description as HTML in a WebView. initView reads the class id from the "msg"
 * argument, and initData asks for the class details. onSuccess parses the "data" object into a
 * CourseBean and passes its description to loadingWeb. After each page load, a script sets every
 * image to the page body's width.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.CourseBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ExplainFragment extends BaseFragment {
    @BindView(R.id.course_content)
    WebView course_content;
    private String classId;
    private CourseBean courseBean;

    public static ExplainFragment newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        ExplainFragment fragment = new ExplainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_explain;
    }

    @Override
    protected void initView() {
        // The id comes from the "msg" argument written by newInstance, and initData sends it with
        // the detail request.
        classId = getArguments().getString("msg");
    }

    /**
     * The settings fit the page to the screen width and allow pinch zoom without on-screen
     * buttons. JavaScript must be on for the resize script that runs after loading.
     */
    private void loadingWeb(String s) {
        WebSettings webSettings = course_content.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        // The 16 dp value is turned into pixels by Utils.dpToPx, so the default text size changes
        // with screen density.
        webSettings.setDefaultFontSize(Utils.dpToPx(16, YiApplication.mContext));
        course_content.loadData(s, "text/html; charset=UTF-8", null);
        course_content.setWebViewClient(new WebViewClient() {           // handle js
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The first call only defines ResizeImages, and the second call runs it. Every
                // image is set to the body's clientWidth whatever its own size, so small images
                // are stretched as well.
                view.loadUrl("javascript:function ResizeImages() {"
                        + "var myimg,oldwidth;"
                        + "var maxwidth = document.body.clientWidth;" // of html document
                        + "for(i=0;i <document.images.length;i++){"
                        + "myimg = document.images[i];"
                        + "myimg.width = maxwidth;" // not to larger than maxwidth.
                        + "}" + "}");
                view.loadUrl("javascript:ResizeImages();");
            }

        });
    }

    @Override
    protected void initData() {
        QRequest.classDetail(Utils.getUToken(getContext()), classId, "", callback);
    }

    @Override
    public void onSuccess(String json, int code) throws JSONException {
        // Only code 1204 is handled. The description of the parsed CourseBean is the HTML that
        // gets loaded.
        if (code == 1204) {
            JSONObject jsonObject = new JSONObject(json);
            String msg = jsonObject.optString("typeRole");
            String course = jsonObject.optString("data");
            courseBean = getGson().fromJson(course, CourseBean.class);
            loadingWeb(courseBean.getDes());
        }
    }

    @Override
    public void onFailure(String message, String detail, int code) throws JSONException {
        showError(message);
    }

    @Override
    public void onNetError(int code) {
        showNetError();
    }
}
