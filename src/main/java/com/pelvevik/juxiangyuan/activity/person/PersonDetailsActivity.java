/*
 * Shows and edits the signed-in user's profile. initData mounts MyCodeFragment for the avatar and
 * fills the rows from the cached user on YiApplication. Every onResume, including the first and
 * each return from an edit page, requests the user again, stores the parsed User back in the
 * cache, and redraws the rows. Each row opens its own edit page with the current value, and
 * results reaching this activity are forwarded to the fragment.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.ModifyNameActivity;
import com.pelvevik.juxiangyuan.activity.other.ModifySexActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.fragment.MyCodeFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 个人资料（我的页头像）：头像由 MyCodeFragment 选图、裁剪并上传；昵称、性别、简介、手机号各进入修改页，
 * 回到本页时重新取用户信息（userInfo 1128）。
 */
public class PersonDetailsActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    TextView tv_name;
    TextView tv_sex;
    TextView tv_introduce;
    TextView tv_phone;

    /**
     * Created in initData. It also receives the results forwarded from onActivityResult.
     */
    private MyCodeFragment headFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_details);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_name = findViewById(R.id.tv_name);
        tv_sex = findViewById(R.id.tv_sex);
        tv_introduce = findViewById(R.id.tv_introduce);
        tv_phone = findViewById(R.id.tv_phone);
        topTitleView.setTitle("个人资料");
        topTitleView.setWhiteBackgroundCoolor();
        findViewById(R.id.ll_name).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_introduce).setOnClickListener(this);
        findViewById(R.id.ll_phone).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        headFragment = MyCodeFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_head, headFragment).commit();
        // Cached data is shown first, so the rows are filled before the fresh request answers.
        showUser(YiApplication.app.getUserInfo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume refreshes the rows after the name, sex, introduction and phone
        // pages finish. The cache itself is replaced in onSuccess.
        QRequest.userInfo(Utils.getUToken(mContext), callback);
    }

    private void showUser(User user) {
        // With no cached user nothing is set, and the rows keep whatever text the layout gave
        // them.
        if (user == null) {
            return;
        }
        tv_name.setText(user.getNickName());
        // 性别与 ModifySexActivity 相同："1" 为女
        tv_sex.setText("1".equals(user.getSex()) ? "女" : "男");
        tv_introduce.setText(user.getIntroduce());
        tv_phone.setText(user.getPhone());
    }

    @Override
    public void onClick(View v) {
        // The user is read from the cache at click time, so the edit pages receive the latest
        // value. With no cached user they receive an empty string.
        User user = YiApplication.app.getUserInfo();
        switch (v.getId()) {
            case R.id.ll_name:
                Intent intent = new Intent(this, ModifyNameActivity.class);
                intent.putExtra("name", user == null ? "" : user.getNickName());
                startActivity(intent);
                break;
            case R.id.ll_sex:
                startActivity(ModifySexActivity.class);
                break;
            case R.id.ll_introduce:
                Bundle bundle = new Bundle();
                bundle.putString("content", user == null ? "" : user.getIntroduce());
                startActivity(MyIntroduceActivity.class, bundle);
                break;
            case R.id.ll_phone:
                Bundle phone = new Bundle();
                // index 1 is the same value SettingActivity sends for its phone row.
                phone.putInt("index", 1);
                startActivity(VerificationPasswordActivity.class, phone);
                break;
        }
    }

    /**
     * 头像选图是以本页启动的，结果交给 MyCodeFragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // headFragment is null only before initData runs, and in that case the result is dropped.
        if (headFragment != null) {
            headFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        if (requestCode == 1128) {
            // getGson parses the whole response into User. showUser then draws from the cache that
            // was just replaced.
            YiApplication.app.setUserInfo(getGson().fromJson(result, User.class));
            showUser(YiApplication.app.getUserInfo());
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
        // "1" is the only failure code that also calls StartActivityUtils.startA. Other codes only
        // show the message.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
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
