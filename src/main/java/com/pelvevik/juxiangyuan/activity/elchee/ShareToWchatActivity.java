/*
 * Shows a loading indicator while it is in the foreground and finishes as soon as it is paused. It
 * makes no requests, so every callback is empty.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.os.Bundle;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;

import org.json.JSONException;

public class ShareToWchatActivity extends BaseActivity {

    @BindView(R.id.load)
    AVLoadingIndicatorView load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_wchat);
    }

    @Override
    protected void initData() {
        // Starts the indicator bound from R.id.load once data setup runs.
        load.show();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg_json, String msg, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    /**
     * Finishing on pause means any move away from this screen closes it. Returning to the app will
     * not show it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                navigationBarColor(R.color.black).
                statusBarDarkFont(true).
                init();
    }
}
