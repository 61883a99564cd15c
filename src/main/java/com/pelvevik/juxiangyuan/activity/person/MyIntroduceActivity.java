/*
 * Edits the user's profile introduction. The starting text comes from the "content" intent extra,
 * and a text watcher enables and colours the publish button only while the field is not empty.
 * Publishing sends perfectInfo with the text, and its 1004 reply shows a toast, requests fresh
 * user info and posts an EventFriends event with "4". The 1128 reply stores the returned User in
 * the application and closes the screen, so the activity finishes only after the profile has been
 * saved and read back.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.EventFriends;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/*
 *
 * 个人简介
 * */
public class MyIntroduceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;
    @BindView(R.id.stv_publish)
    SuperTextView stvPublish;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.edit_content)
    EditText editContent;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_introduce);
    }

    @Override
    protected void initView() {
        // getExtras() must not be null, so callers have to pass a bundle; a missing "content" key
        // gives null and an empty field.
        content = getIntent().getExtras().getString("content");
        btnTitleLeft.setOnClickListener(this);
        stvPublish.setOnClickListener(this);
        // The text is set before the watcher is added, so the initial text never calls colorBtn;
        // the button keeps its layout state until the first edit.
        editContent.setText(content);

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    colorBtn(false);
                } else {
                    colorBtn(true);
                }
            }
        });
    }

    /**
     * True enables the button with white text on the blue gradient; false disables it with grey
     * text on a flat light background.
     */
    public void colorBtn(boolean flag) {
        if (flag) {
            stvPublish.setEnabled(true);
            stvPublish.setTextColor(getResources().getColor(R.color.white));
            stvPublish.setShaderStartColor(getResources().getColor(R.color.color_359CF9));
            stvPublish.setShaderEndColor(getResources().getColor(R.color.color_1880de));
        } else {
            stvPublish.setEnabled(false);
            stvPublish.setTextColor(getResources().getColor(R.color.color_9));
            stvPublish.setShaderStartColor(getResources().getColor(R.color.color_f5));
            stvPublish.setShaderEndColor(getResources().getColor(R.color.color_f5));
        }
    }


    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            // Toast, user info request and event are all issued before the 1128 reply, which is
            // what closes the screen.
            case 1004: //完善资料
                T.showShort(mContext, "已更新");
                QRequest.userInfo(Utils.getUToken(mContext), callback);
                EventBus.getDefault().post(EventFriends.getInstance("4"));
                break;
            case 1128://获取用户信息
                User user = getGson().fromJson(result, User.class);
                // Stored in the application object, so other screens that read getUserInfo see the
                // new introduction.
                YiApplication.app.setUserInfo(user);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String error, String msg, int requestCode) throws JSONException {
        showError(error);
    }

    /**
     * Left empty, so a network error gives no feedback and the screen stays open.
     */
    @Override
    public void onNetError(int requestCode) {
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.stv_publish:
                // This local hides the content field and takes the current text, not the text that
                // was passed in.
                String content = editContent.getText().toString();
                // Still needed, because the watcher has not run when the untouched initial text is
                // empty.
                if (TextUtils.isEmpty(content)) {
                    T.showShort(this, "请输入简介");
                    return;
                }
                // Only the introduction and the token are non-empty in this call.
                QRequest.perfectInfo(content, Utils.getUToken(mContext), "", "", "", "", "", "", "", "", "", "", "", "", callback);
                break;
            default:
                break;
        }
    }

    /*透明状态栏*/
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

}
