/*
 * Shows a screen titled VIP专区 with the activity_vip_fragment layout and a plain immersion bar. It
 * makes no requests, so its network callbacks are left empty.
 */
package com.pelvevik.juxiangyuan.activity.vip;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;

import org.json.JSONException;

/**
 * vip专区
 */
public class VipFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_fragment);
    }

    @Override
    protected void initView() {

        getCustomTitle().setCustomTitle("VIP专区", true, null).setBackgroundColor(R.color.color_white);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(String result, int tag) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String flag, int tag) throws JSONException {

    }

    @Override
    public void onNetError(int tag) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Only fitsSystemWindows is set, so unlike VipActivity no status or navigation bar colours
        // are applied here.
        ImmersionBar.with(this).fitsSystemWindows(true).init();
    }

}
