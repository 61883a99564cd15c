/*
 * Shows the user's dedicated account manager and lets the user phone that manager. initView opens
 * a loading dialog and wires the call button, and initData requests the manager data; onSuccess,
 * onFailure and onNetError each close the dialog again. onSuccess fills the avatar and name from
 * the response but takes the phone number from the user info held by YiApplication, storing it in
 * managerPhone. callPhone confirms the number in a reminder dialog, requests CALL_PHONE, and then
 * either dials or points the user to the app settings.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.PArtnerBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import io.reactivex.functions.Consumer;

import org.json.JSONException;

/**
 * describe :我的客户经理
 */
public class MyManagerActivity extends BaseActivity {
    @BindView(R.id.toplayout)
    TopTitleView topTitleView;

    @BindView(R.id.riv_icon)
    RoundedImageView riv_icon;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_call)
    TextView tv_call;

    /**
     * Stays null until a successful response with id 1664 is handled; the call button checks it
     * before dialing.
     */
    private String managerPhone;

    /**
     * Reminder dialog from the latest callPhone; the permission callback dismisses it after
     * dialing.
     */
    private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymanager);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        topTitleView.setTitle("专属客户经理");
        topTitleView.setWhiteBackgroundCoolor();

        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before the data arrives, or when no number is stored, shows a toast
                // instead of a dialog.
                if (TextUtils.isEmpty(managerPhone)){
                    T.showShort(MyManagerActivity.this,"暂无客户经理手机号");
                    return;
                }
                callPhone(managerPhone);
            }
        });
    }

    @Override
    protected void initData() {
        QRequest.businessManagerIndex(Utils.getUToken(this),callback);
    }

    @Override
    public void onSuccess(String result, int id) {
        try {
            // Dismissed first, so the loading dialog closes even if the parsing below throws.
            dismissLoadingDialg();
            // Only the response with id 1664 updates the screen; other ids just close the loading
            // dialog.
            switch (id){
                case 1664:{
                    PArtnerBean bean = getGson().fromJson(result,PArtnerBean.class);
                    if (bean != null){
                        // headImg is appended to a fixed image host, and icon_head is the
                        // placeholder image.
                        GlideLoader.setImage(this, "http://pic.images.example/" +bean.headImg,R.mipmap.icon_head,riv_icon);
                        // Prefixing an empty string means a null nickName shows as the text null.
                        tv_name.setText(""+bean.nickName);
                        // The number comes from stored user info, not from the bean. An empty
                        // value hides the phone row, and the call button then shows the toast.
                        managerPhone = YiApplication.app.getUserInfo().getManagerPhone();
                        if (!TextUtils.isEmpty(managerPhone)){
                            tv_phone.setText("手机号："+managerPhone);
                        }else {
                            tv_phone.setVisibility(View.GONE);
                        }

                    }
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNetError(int id) {
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();   // 必须调用方可沉浸式
    }

    @Override
    public void onFailure(String result, String Error, int id) throws JSONException {
        dismissLoadingDialg();
        // The raw failure result string is shown to the user as a toast.
        T.showShort(MyManagerActivity.this,result);
    }

    public void callPhone(String mPhone){
        // A new RxPermissions is made on each call and captured by the click listener below.
        RxPermissions rxPermissions = new RxPermissions(this);
        dialog = DialogUtils.showRemind(mContext,mPhone , "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The combined Permission is granted only when CALL_PHONE is held. On refusal, a
                // prompt appears that opens this app's details page in settings.
                rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Permission>() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted){
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + mPhone);
                                    intent.setData(data);
                                    startActivity(intent);
                                    DialogUtils.dismiss(dialog);
                                }else {
                                    // This local dialog shadows the field, so the reminder stored
                                    // in the field is not touched in this branch.
                                    Dialog dialog = DialogUtils.showPermissions(mContext,mContext.getResources().getString(R.string.setting_permission) , mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });
                                    DialogUtils.show(mContext,dialog);
                                }
                            }
                        });
                // Closes the reminder right after the request starts, whatever the permission
                // result.
                DialogUtils.dismiss(dialog);
            }
        });
        DialogUtils.show(mContext,dialog);
    }
}
