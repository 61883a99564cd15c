/*
 * Binds a referrer by phone number through two taps on the same button. The first tap, or any tap
 * after the entered number changed, looks the phone up with getInfo. A found referrer is
 * remembered in spreadPhone and the button turns into a confirm step. A tap while the field still
 * holds that same number sends addSpread, and its success opens the team page and closes this one.
 * The loading dialog is shown before each request and dismissed in every callback.
 */
package com.pelvevik.juxiangyuan.activity.person;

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
import org.json.JSONObject;

/**
 * 添加推荐人（我的团队里还没有推荐人时）：输入推荐人手机号，先查推荐人是否存在（getInfo 1160，
 * 与注册页相同），存在时显示其信息，确认添加后绑定推荐人（addSpread 1404）并回到我的团队。
 */
public class AddActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    EditText et_recommend;
    TextView tv_info;
    TextView tv_next;

    /**
     * Holds the referrer phone returned by the last successful lookup. It is null before any
     * lookup and after a lookup that found nobody, and it decides whether the next tap looks up or
     * binds.
     */
    private String spreadPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        et_recommend = findViewById(R.id.et_recommend);
        tv_info = findViewById(R.id.tv_info);
        tv_next = findViewById(R.id.tv_next);
        topTitleView.setTitle("添加推荐人");
        topTitleView.setWhiteBackgroundCoolor();
        tv_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_next) {
            return;
        }
        String phone = et_recommend.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.showShort(this, "请输入推荐人手机号");
        } else if (spreadPhone == null || !spreadPhone.equals(phone)) {
            showLoadingDialog("");
            QRequest.getInfo(phone, callback);
        } else {
            showLoadingDialog("");
            QRequest.addSpread(Utils.getUToken(mContext), spreadPhone, callback);
        }
    }

    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        dismissLoadingDialg();
        if (requestCode == 1160) {
            JSONObject jsonObjectMain = new JSONObject(data);
            // isExist "0" clears the remembered phone and the info text, so the next tap looks up
            // again. Any other value is treated as found.
            if ("0".equals(jsonObjectMain.optString("isExist"))) {
                spreadPhone = null;
                tv_info.setText("");
                T.showShort(mContext, "推荐人不存在，请重新输入");
            } else {
                // spreadInfo arrives as a string holding a JSON object and is parsed a second
                // time. If it is not a valid object, the JSONException propagates out of onSuccess
                // after the dialog was already dismissed.
                JSONObject spreadInfo = new JSONObject(jsonObjectMain.optString("spreadInfo"));
                // The stored phone is the one the server returned. The confirm tap binds only when
                // the trimmed field text equals it exactly; otherwise it looks up again.
                spreadPhone = spreadInfo.optString("phone");
                tv_info.setText("推荐人：" + spreadInfo.optString("nickName") + " " + spreadPhone);
                tv_next.setText("确认添加");
            }
        } else if (requestCode == 1404) {
            T.showShort(mContext, "添加成功");
            // MyTeamActivity is started before finish, so the team page replaces this one on the
            // back stack.
            startActivity(MyTeamActivity.class);
            finish();
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        dismissLoadingDialg();
        showError(msg);
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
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
