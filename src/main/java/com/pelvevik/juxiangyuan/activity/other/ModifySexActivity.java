/*
 * Screen for choosing the user's sex: tapping the male or female row stores "0" or "1" in the sex
 * field and shows only that row's check icon, and the save title sends the current value to
 * QRequest.perfectInfo. Replies arrive in onSuccess via the shared callback: code 1004 shows a
 * toast and requests QRequest.userInfo, and code 1128 parses the reply into a User, stores it on
 * YiApplication.app and closes the screen. Failures and network errors only show a message.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * 编辑性别
 */
public class ModifySexActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.rl_male)
    RelativeLayout rl_male;
    @BindView(R.id.iv_male)
    ImageView iv_male;
    @BindView(R.id.rl_female)
    RelativeLayout rl_female;
    @BindView(R.id.iv_female)
    ImageView iv_female;
    /**
     * Starts at "0", the same value the male row sets, so saving without tapping either row sends
     * "0".
     */
    private String sex="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sex);
    }
    
    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Which check icon shows at first is left to the layout; no icon state is set here.
        initListener();
    }
    
    @Override
    protected void initData() {
    
    }
    
    private void initListener() {
        tv_back.setOnClickListener(this);
        tv_sub_title.setOnClickListener(this);
        rl_male.setOnClickListener(this);
        rl_female.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sub_title:
                // sex is the twelfth argument; all other profile slots, including the nickname, go
                // as empty strings.
                QRequest. perfectInfo(Utils.getUToken(mContext),"","","","","","","","","","",sex,"",callback);
                break;
            case R.id.rl_male:
                sex="0";
                // Each tap sets one icon VISIBLE and the other GONE, so after any tap exactly one
                // check mark shows.
                iv_male.setVisibility(View.VISIBLE);
                iv_female.setVisibility(View.GONE);
                break;
            case R.id.rl_female:
                sex="1";
                iv_male.setVisibility(View.GONE);
                iv_female.setVisibility(View.VISIBLE);
                break;
        }
    }
    
    @Override
    public void onSuccess(String s, int i) throws JSONException {
        switch (i) {
            case 1004:
                T.showShort(mContext,"已更新");
                // Reusing callback routes the user-info reply back into this method as code 1128.
                QRequest. userInfo(Utils.getUToken(mContext),callback);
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
