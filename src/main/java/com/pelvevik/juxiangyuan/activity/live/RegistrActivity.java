/*
 * Collects a name and phone number for a bought live course and submits them once both pass local
 * checks. The course id and the current sign-up count come from the Intent. A 1637 response shows
 * a toast and closes the screen; failures only show the message.
 */
package com.pelvevik.juxiangyuan.activity.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 直播报名登记（已购买且 iswrit 为 "1" 的直播课 "id"）：显示已报名人数 "num"，填写姓名和手机号后提交登记
 * （registerLive 1637）。
 */
public class RegistrActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    TextView tv_num;
    EditText et_name;
    EditText et_phone;
    TextView tv_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registr);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_num = findViewById(R.id.tv_num);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        tv_next = findViewById(R.id.tv_next);
        topTitleView.setTitle("报名登记");
        topTitleView.setWhiteBackgroundCoolor();
        tv_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String num = getIntent().getStringExtra("num");
        // A null or empty count is shown as 0.
        tv_num.setText("已有" + (TextUtils.isEmpty(num) ? "0" : num) + "人报名");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_next) {
            return;
        }
        // Input is trimmed, so text made only of spaces counts as empty.
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            T.showShort(this, "请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            T.showShort(this, "请输入手机号");
        } else if (phone.length() != 11) {
            T.showShort(this, "请输入正确的手机号");
        } else {
            // The course id is read from the Intent at submit time; a missing extra sends null.
            QRequest.registerLive(Utils.getUToken(mContext), getIntent().getStringExtra("id"), name, phone, callback);
        }
    }

    @Override
    public void onSuccess(String result, int requestId) throws JSONException {
        if (requestId == 1637) {
            T.showShort(mContext, "登记成功");
            finish();
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestId) throws JSONException {
        // The failure code is not checked on this screen; only the message is shown.
        showError(msg);
    }

    @Override
    public void onNetError(int requestId) {
        showNetError();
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
