/*
 * Shows an HTML introduction in intoHtmlTv and keeps webView hidden. The text comes from the
 * fragment argument "bundle" in initData, and from any sticky IntroBean, which EventBus hands to
 * onIntro on the main thread whenever one is posted. Both paths go through showIntro, and the last
 * one to run wins. The network callbacks do nothing.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.event.IntroBean;
import com.pelvevik.juxiangyuan.view.MyWebView;
import com.pelvevik.juxiangyuan.view.htmltv.HtmlHttpImageGetter;
import com.pelvevik.juxiangyuan.view.htmltv.HtmlTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 每日一学详情的 "简介" 页：显示 LearnAudioDetailActivity 传来的简介 HTML
 * （参数 "bundle"，或之后粘性发送的 IntroBean，切换曲目时更新）。
 */
public class LearnIntroFragmet extends BaseFragment {
    @BindView(R.id.htmlintro_tv)
    HtmlTextView intoHtmlTv;
    @BindView(R.id.ll_detail_info_container)
    LinearLayout llLearnInfo;
    @BindView(R.id.webView)
    MyWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_intro;
    }

    @Override
    protected void initView() {
        webView.setVisibility(View.GONE);
        // Registering delivers the latest sticky IntroBean at once. It must stay paired with the
        // unregister in onDestroyView, since EventBus throws when the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            showIntro(bundle.getString("bundle"));
        }
    }

    private void showIntro(String intro) {
        // Skips the update while the text view is not bound; null or empty text clears the view.
        if (intoHtmlTv == null) {
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            intoHtmlTv.setText("");
            return;
        }
        intoHtmlTv.setHtml(intro, new HtmlHttpImageGetter(intoHtmlTv));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onIntro(IntroBean event) {
        if (event != null) {
            showIntro(event.introStr);
        }
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int flag) throws JSONException {

    }

    @Override
    public void onNetError(int flag) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
