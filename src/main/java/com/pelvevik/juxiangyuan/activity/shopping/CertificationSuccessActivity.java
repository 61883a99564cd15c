/*
 * Shows the outcome of a purchasing-identity submission, chosen by a "status" intent extra, and
 * offers buttons to go home, reopen CertificationActivity or phone a fixed number. initData picks
 * the message, icon and button labels once from status. onClick later branches on the same field,
 * so the two must agree on the values "0", "1" and "2". The call row opens a reminder dialog, then
 * asks for CALL_PHONE through RxPermissions before dialing; a refusal leads to a settings prompt.
 * The title back icon is hidden and the hardware back key is swallowed, so the buttons are the way
 * out.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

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

public class CertificationSuccessActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.rl_call)
    RelativeLayout mRlCall;
    @BindView(R.id.stv_back)
    SuperTextView mStvBack;
    @BindView(R.id.stv_look)
    SuperTextView mStvLook;
    /**
     * Reminder dialog for the call row, kept in a field so the permission callback can dismiss it
     * after dialing.
     */
    private Dialog Phonedialog;
    private RxPermissions rxPermissions;
    /**
     * The initial value is replaced in initData by the intent extra, or by "1" when the extra is
     * missing or empty.
     */
    String status = "2";
    /**
     * Messages indexed by status: 0 says the review is in progress, 1 says it was rejected, and 2
     * says the submission succeeded and review will follow within an hour.
     */
    private String[] text = new String[]{
            "您的采购身份正在审核中，后台审核人员将在一小时内 给审核通过哦！请耐心等待！",
            "审核未通过！",
            "恭喜您采购身份提交成功，后台审核人员将在一个小时 内给审核通过哦！请耐心等待！"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_success);
    }

    @Override
    protected void initView() {
        topTitleView.setTitle("商城认证");
        // INVISIBLE hides the icon but keeps its space in the layout; together with onKeyDown this
        // removes the usual ways back.
        topTitleView.getBackImageView().setVisibility(View.INVISIBLE);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {
        status = getIntent().getStringExtra("status");
        // A missing extra falls to the rejected state; for example, starting without "status"
        // shows text[1] and a re-edit button.
        if (TextUtils.isEmpty(status)){
            status = "1";
        }
        mRlCall.setOnClickListener(this);
        mStvBack.setOnClickListener(this);
        mStvLook.setOnClickListener(this);
        // Status 0 hides the back button and turns the look button into a home button. Any value
        // other than 0, 1 or 2 leaves the layout's default text, icon and labels untouched.
        if(status.equals("0")){
            mTvStatus.setText(text[0]);
            mStvBack.setVisibility(View.GONE);
            mStvLook.setText("返回首页");
        }else if(status.equals("1")){
            mTvStatus.setText(text[1]);
            mStvLook.setText("重新编辑");
            mIvStatus.setImageResource(R.mipmap.s_weitonggu);
        }else if(status.equals("2")){
            mTvStatus.setText(text[2]);
        }
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {

    }

    @Override
    public void onFailure(String result, String Error, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Built on every click but started only in the stv_look branches, which pass status on to
        // CertificationActivity.
        Intent intent = new Intent(this, CertificationActivity.class);
        switch (id){
            case R.id.stv_back:
                backHome();
                break;
            case R.id.stv_look:
                 // Same mapping as initData: 1 reopens the form for editing, 0 goes home, and 2
                 // reopens the form with status 2. This screen finishes after starting the form,
                 // so it is not left underneath it.
                 if(status.equals("1")){
                     //重新编辑
                     intent.putExtra("status", "1");
                     startActivity(intent);
                     finish();
                }else if(status.equals("0")){
                    //返回首页
                     backHome();
                }else if(status.equals("2")){
                    //跳转商城认证
                     intent.putExtra("status", "2");
                     startActivity(intent);
                     finish();
                }
                break;
            case R.id.rl_call:
                // The reminder shows the number and a call action; dialing happens only after the
                // user confirms here.
                Phonedialog = DialogUtils.showRemind(mContext,"13000000000" , "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // requestEachCombined emits one combined Permission for the requested set,
                        // so granted is true only when CALL_PHONE is held.
                        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Permission>() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted){
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            Uri data = Uri.parse("tel:" + "13000000000");
                                            intent.setData(data);
                                            startActivity(intent);
                                            DialogUtils.dismiss(Phonedialog);
                                        }else {
                                            Dialog dialog = DialogUtils.showPermissions(mContext,"权限提醒" , mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    DialogUtils.launchAppDetailsSettings(mContext);
                                                }
                                            });
                                            DialogUtils.show(mContext,dialog);
                                        }
                                    }
                                });
                        // Closes the reminder as soon as the request is started, independent of
                        // the permission result.
                        DialogUtils.dismiss(Phonedialog);
                    }
                });
                DialogUtils.show(mContext,Phonedialog);
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in the task, and
     * finish() drops this screen in any case.
     */
    private void backHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Returning false for KEYCODE_BACK without calling super skips the default back handling, so
     * the key does not leave this screen; all other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
