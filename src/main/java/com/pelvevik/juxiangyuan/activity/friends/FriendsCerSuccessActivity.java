/*
 * Shows the outcome of a doctor identity certification and lets the user act on it. The "status"
 * intent extra picks the message from the text array, the button labels and the icon: "0" shows
 * text[0] (under review), "1" shows text[1] (not passed) and "2" shows text[2] (passed). Clicks
 * then go to the home screen, back to FriendsMainCertificationActivity with the status passed on,
 * or to a call dialog that asks for the CALL_PHONE permission first. The back key is blocked, so
 * the user can leave only through these buttons.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import io.reactivex.functions.Consumer;

import org.json.JSONException;

public class FriendsCerSuccessActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_phone)
    RelativeLayout tv_phone;
    @BindView(R.id.stv_back)
    SuperTextView mStvBack;
    @BindView(R.id.stv_look)
    SuperTextView mStvLook;
    /**
     * The "2" default is always replaced in initData, which falls back to "1" when the extra is
     * missing or empty.
     */
    String status = "2";
    /**
     * Indexed by the numeric status: "0", "1" and "2" map to entries 0, 1 and 2.
     */
    private String[] text = {"您的医生身份认证正在审核中，后台审核人员将在一小时内 给审核通过哦！请耐心等待！",
            "审核未通过！",
            "您的医生身份认证已经通过，欢迎来到医知学-中医杏友！"};

    private Dialog Phonedialog;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_cer_success);
    }


    @Override
    protected void initView() {
        topTitleView.setTitle("认证信息");
        topTitleView.getBackImageView().setVisibility(View.INVISIBLE);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {
        status = getIntent().getStringExtra("status");
        // TextUtils.isEmpty also covers a null extra, so the equals calls below and in onClick
        // never run on null.
        if (TextUtils.isEmpty(status))
            status = "1";
        tv_phone.setOnClickListener(this);
        mStvBack.setOnClickListener(this);
        mStvLook.setOnClickListener(this);
        // A status outside "0" to "2" matches no branch and leaves the layout's default text,
        // labels and icon.
        if (status.equals("0")) {
            mTvStatus.setText(text[0]);
            mStvBack.setVisibility(View.GONE);
            mStvLook.setText("返回首页");
        }else if (status.equals("1")){
            mTvStatus.setText(text[1]);
            mStvLook.setText("重新编辑");
            mIvStatus.setImageResource(R.mipmap.s_weitonggu);
        }else if (status.equals("2")){
            mTvStatus.setText(text[2]);
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String data, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        Intent intent = new Intent(this,FriendsMainCertificationActivity.class);
        switch (vId) {
            case R.id.stv_back:
                backHome();
                break;
            case R.id.stv_look:
                // The same "stv_look" button means re-edit for "1", return home for "0" and open
                // the certification page for "2", matching the labels set in initData.
                if (status.equals("1")){
                    //重新认证
                    intent.putExtra("status","1");
                    startActivity(intent);
                    finish();
                }else if (status.equals("0")){
                    //返回首页
                    backHome();
                }else if (status.equals("2")){
                    intent.putExtra("status","2");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_phone:
                // The reminder dialog shows the fixed number; its confirm button requests the
                // permission and only then places the call.
                Phonedialog = DialogUtils.showRemind(mContext, "13000000000", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // requestEachCombined emits one combined Permission, so "granted" is true
                        // only when the user has allowed CALL_PHONE.
                        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    @SuppressLint("MissingPermission")
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            Uri data = Uri.parse("tel:" + "13000000000");
                                            intent.setData(data);
                                            startActivity(intent);
                                            DialogUtils.dismiss(Phonedialog);
                                        } else {
                                            // When permission is denied, this dialog's button
                                            // opens the app's system settings page so the user can
                                            // grant it by hand.
                                            Dialog callPermissionDialog = DialogUtils.showPermissions(mContext, "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogUtils.launchAppDetailsSettings(mContext);
                                                }
                                            });
                                            DialogUtils.show(mContext, callPermissionDialog);
                                        }
                                    }
                                });
                        // This runs right after subscribing, so the reminder dialog closes without
                        // waiting for the permission result.
                        DialogUtils.dismiss(Phonedialog);
                    }
                });
                DialogUtils.show(mContext, Phonedialog);
                break;
        }

    }

    private void backHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing MainActivity
        // instead of adding a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because super is not called for BACK, Activity never starts tracking the key, so its
        // default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //屏蔽返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
