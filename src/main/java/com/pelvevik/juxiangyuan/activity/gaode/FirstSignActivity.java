/*
 * Opens the first visit sign-in of the day. It shows a title and one button, and the button opens
 * SignRecordActivity and closes this screen. It sends no requests, so its response callbacks stay
 * empty.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 第一次签到：客户经理当天还没有签到记录时打开，点 "去签到" 进入签到页。
 */
public class FirstSignActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    TextView tv_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_sign);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_next = findViewById(R.id.tv_next);
        topTitleView.setTitle("拜访签到");
        topTitleView.setWhiteBackgroundCoolor();
        tv_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            startActivity(SignRecordActivity.class);
            // Finishing here means Back from the sign-in screen skips this page instead of
            // returning to it.
            finish();
        }
    }

    @Override
    public void onSuccess(String result, int requestId) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestId) throws JSONException {

    }

    @Override
    public void onNetError(int requestId) {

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
