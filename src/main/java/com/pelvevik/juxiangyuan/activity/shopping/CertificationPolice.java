/*
 * Shows a verification-reward screen whose single button shows the user's review status and opens
 * the next page for it. initData reads the cached user's attestation flag and id, hides the
 * button, and requests the review status. For code 1656, onSuccess stores the server status, shows
 * the button, and labels it for "0", "1" or "2". onClick picks the target: attestation "1" opens
 * CertificationActivity with status "2". Otherwise, status "0" does nothing, "1" opens
 * CertificationSuccessActivity, "2" opens CertificationActivity with the user id, and any other
 * value opens CertificationActivity with only the status.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificationPolice extends BaseActivity implements View.OnClickListener {
    /**
     * Attestation flag of the locally stored user. When it is "1", onClick ignores the server
     * status entirely.
     */
    private String attestationStatus;
    private String mUserId;
    /**
     * Review status from the 1656 reply. It stays null until that reply is parsed.
     */
    private String renZhengStatus;
    @BindView(R.id.stv_status)
    SuperTextView stv_status;
    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificationpolice);
    }
    @Override
    protected void initView() {
        topTitleView.setTitle("认证有礼");
        stv_status.setOnClickListener(this);
        topTitleView.setWhiteBackgroundCoolor(Color.parseColor("#118AF7"));
    }
    @Override
    protected void initData() {
        User user = YiApplication.app.getUserInfo();
        attestationStatus = user.getAttestation();        //认证状态
        user.getManager();
        mUserId = user.getId();
        // Hidden until the review status (1656) arrives, so onClick always has a status to read.
        stv_status.setVisibility(View.GONE);
        QRequest.getUserAttestation(Utils.getUToken(this), callback);
    }
    @Override
    public void onSuccess(String response, int requestCode) {
        try {
            dismissLoadingDialg();
            switch (requestCode) {
                case 1656:
                    JSONObject objects = new JSONObject(response);
                    // optString gives "" when the key is missing. In that case the button is shown
                    // with its layout text, and onClick starts CertificationActivity with status
                    // "".
                    renZhengStatus = objects.optString("status");
                    stv_status.setVisibility(View.VISIBLE);
                    if (renZhengStatus.equals("0")) {
                        stv_status.setText("审核中");
                    } else if (renZhengStatus.equals("1")) {
                        stv_status.setText("审核失败");
                    } else if (renZhengStatus.equals("2")) {
                        stv_status.setText("审核成功");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(String message, String detail, int requestCode) throws JSONException {
        dismissLoadingDialg();
    }
    @Override
    public void onNetError(int errorCode) {
        dismissLoadingDialg();
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.stv_status) {
            Intent intent = new Intent(CertificationPolice.this, CertificationActivity.class);
            if (attestationStatus.equals("1")) {
                intent.putExtra("status", "2");
            } else {
                // Concatenating with "" writes a null status as the text "null" instead of a null
                // extra.
                intent.putExtra("status", renZhengStatus + "");
                if (renZhengStatus.equals("0")) {
                    return;
                } else if (renZhengStatus.equals("1")) {
                    // setClass keeps the extras already put in, so the success page also receives
                    // "status" = "1".
                    intent.setClass(CertificationPolice.this, CertificationSuccessActivity.class);
                } else if (renZhengStatus.equals("2")) {
                    intent.putExtra("userId", mUserId);
                }
            }
            startActivity(intent);
        }
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The base bar setup runs first, then this screen sets its own navigation bar colour.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
