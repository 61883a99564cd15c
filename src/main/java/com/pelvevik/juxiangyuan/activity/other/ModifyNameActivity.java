/*
 * Screen for editing the user's nickname: the text field starts with the "name" intent extra, the
 * save title sends the edited text to QRequest.perfectInfo, and the right-hand icon clears the
 * field. Results come back to onSuccess through the shared callback and are told apart by the int
 * code: 1004 shows a toast and asks QRequest.userInfo for fresh data, and 1128 parses that reply
 * into a User, stores it on YiApplication.app and closes the screen. Failures and network errors
 * only show a message, leaving the screen open for another try.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;

/**
 * 编辑昵称
 */
public class ModifyNameActivity extends BaseActivity implements View.OnClickListener {
    
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name);
    }
    
    @Override
    protected void initView() {
        // Status bar tinting runs only on API 21 and up; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initListener();
        tv_name.setText(getIntent().getStringExtra("name"));
    }
    
    @Override
    protected void initData() {
    
    }
    
    private void initListener() {
        tv_back.setOnClickListener(this);
        tv_sub_title.setOnClickListener(this);
        iv_right.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sub_title://保存
                // The text is not trimmed, so only a truly empty field is rejected; a name made of
                // spaces is sent as is.
                if (TextUtils.isEmpty(tv_name.getText().toString()))
                    T.showShort(mContext, "请输入昵称");
                else
                    QRequest.perfectInfo(Utils.getUToken(mContext), "", "", "", "", tv_name.getText().toString(), "", "", "", "", "", "", "", callback);
                break;
            case R.id.iv_right:
                // Clearing sends no request; the user must still tap save.
                tv_name.setText("");
                break;
        }
    }
    
    @Override
    public void onSuccess(String s, int i) throws JSONException {
        switch (i) {
            case 1004:
                T.showShort(mContext, "已更新");
                // The refresh reuses callback, so its reply returns here with code 1128.
                QRequest.userInfo(Utils.getUToken(mContext), callback);
                break;
            case 1128:
                YiApplication.app.setUserInfo(getGson().fromJson(s, User.class));
                this.finish();
                break;
        }
    }
    
    @Override
    public void onFailure(String s, String s1, int i) throws JSONException {
        showError(s);
    }
    
    @Override
    public void onNetError(int i) {
        showNetError();
    }
    
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
