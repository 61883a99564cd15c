/*
 * Redeems a card code that the user types in. initView reads the mode index, goods id and group id
 * from the extras and hooks up the confirm button. A tap validates the input and sends one of
 * three redeem requests through the shared callback, chosen by index and code length. onSuccess
 * reacts by request code and, in one case, opens PayStateActivity with the new order id; failures
 * show the server message. Two dialog helpers are also defined, one for an upgrade prompt and one
 * for a success prompt.
 */
package com.pelvevik.juxiangyuan.activity.vip;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class SpreadcardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.tv_card)
    EditText tv_card;

    /**
     * Extra "index". The value 2 selects package-card redemption for goodsId. Anything else,
     * including the default 0 when the extra is absent, uses redemption by code length.
     */
    private int index;
    private String type;
    private Dialog dialogSuccess;
    private String goodsId;
    private String seedingGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spreadcard);
    }

    @Override
    protected void initView() {
        index = getIntent().getExtras().getInt("index");
        goodsId = getIntent().getExtras().getString("goodsId");
        seedingGroupId = getIntent().getExtras().getString("seedingGroupId");

        // A missing or empty group id becomes "", so the 12-character request always gets a
        // string.
        if (TextUtils.isEmpty(seedingGroupId)){
            seedingGroupId = "";
        }
        getCustomTitle().setCustomTitle("卡密兑换", true, null).setBackgroundColor(R.color.color_white);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }
        initListener();
    }

    @Override
    protected void initData() {

    }

    private void initListener() {
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // isEmpty checks the raw text, so input made only of spaces passes this check and
                // is sent trimmed.
                if (tv_card.getText().toString().isEmpty()) {
                    com.pelvevik.juxiangyuan.util.T.showShort(mContext, "请输入卡号");
                } else {
                    // Package mode skips the length check entirely.
                    if (index ==2){
                        QRequest.setPackageCard(Utils.getUToken(mContext), tv_card.getText().toString().trim(),goodsId, callback);

                    }else {
                    // Lengths are measured before trimming: 13 characters go to spreadcard2, and
                    // 12 go to spreadcard with the group id. For example, a 12-character code with
                    // one trailing space counts as 13, takes the spreadcard2 path and sends 12
                    // characters.
                    if (tv_card.getText().toString().length() == 13) {
                        QRequest.spreadcard2(Utils.getUToken(mContext), tv_card.getText().toString().trim(), callback);

                    } else if (tv_card.getText().toString().length() == 12) {
                        QRequest.spreadcard(Utils.getUToken(mContext), tv_card.getText().toString().trim(),
                                "" + seedingGroupId, callback);
                    } else {
                        com.pelvevik.juxiangyuan.util.T.showShort(this, "卡号位数不正确，请核对后重新输入!");
                    }}
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String data, String code, int requestCode) throws JSONException {
        // Every failure shows the message, and code "1" also calls StartActivityUtils.startA.
        showError(data);
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);

        }

    }

    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1127:
                com.pelvevik.juxiangyuan.util.T.showShort(mContext, "兑换成功");
                // The reply's "id" becomes the order id, and optString yields "" if it is absent.
                // Pay type "2" makes the result screen label the order as card redemption.
                String orderId = new JSONObject(data).optString("id");
                PayStateActivity.startIntent(mContext, "success","2",orderId,"1");

                finish();
                break;
            case 1119:
                com.pelvevik.juxiangyuan.util.T.showShort(mContext, "兑换成功");
                finish();
                break;
            case 1720:
                // The parsed object is discarded. Parsing only makes malformed data throw
                // JSONException before the toast, and unlike the other two codes this one leaves
                // the screen open.
                new JSONObject(data);
                com.pelvevik.juxiangyuan.util.T.showShort(this, "兑换成功");
                break;
        }
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    /**
     * The dialog cannot be closed by tapping outside, but the back key still cancels it. Only the
     * cancel icon sends the getUpLv request.
     */
    public void showAppAdDialog() {
        final CustomDialog dialog = new CustomDialog
                (this, R.style.custom_dialog_style, R.layout.dialog_spread_card);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        View iv_cancel = dialog.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                QRequest.getUpLv(Utils.getUToken(SpreadcardActivity.this), callback);
            }
        });
    }

    /**
     * The dialog is kept in dialogSuccess so the second button can dismiss it. The first button
     * jumps to the main screen with "type" in the extras and closes this screen.
     */
    public void showDialog(String title, String content) {
        dialogSuccess = DialogUtils.showSpreadCardFriends(mContext,
                title, content,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(SpreadcardActivity.this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismiss(dialogSuccess);
                    }
                });
        DialogUtils.show(mContext, dialogSuccess);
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
