/*
 * Customer service page. It shows the fixed service number, opens the dialer with that number when
 * the phone row is tapped, and opens FeedBackActivity from the feedback row. It sends no requests,
 * so its network callbacks do nothing.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 客服中心：拨打客服电话（与订单页 "联系客服" 同一号码），或进入问题反馈。
 */
public class ServiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One constant feeds both the displayed text and the dial URI, so the two cannot differ.
     */
    private static final String SERVICE_PHONE = "13000000000";

    TopTitleView topTitleView;
    TextView tv_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_phone = findViewById(R.id.tv_phone);
        topTitleView.setTitle("客服中心");
        topTitleView.setWhiteBackgroundCoolor();
        tv_phone.setText(SERVICE_PHONE);
        findViewById(R.id.ll_phone).setOnClickListener(this);
        findViewById(R.id.ll_feedback).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_phone:
                // ACTION_DIAL only fills the dialer with the tel: URI and the user still presses
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
                startActivity(intent);
                break;
            case R.id.ll_feedback:
                startActivity(FeedBackActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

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
