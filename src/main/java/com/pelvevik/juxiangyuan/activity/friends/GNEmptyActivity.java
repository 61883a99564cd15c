/*
 * Shows a blank page whose only content is a white title bar. Its title text comes from the "name"
 * extra of the launching intent, and network callbacks are ignored.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;

import org.json.JSONException;

public class GNEmptyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g_n_empty);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Requires the launching intent to carry extras; the "name" string becomes the title, with
        // the back button shown.
        getCustomTitle()
                .setCustomTitle(getIntent().getExtras().getString("name"), true, null)
                .setBackgroundColor(R.color.color_white);
    }

    @Override
    public void onSuccess(String result, int code) throws JSONException {

    }

    @Override
    public void onFailure(String result, String msg, int code) throws JSONException {

    }

    @Override
    public void onNetError(int code) {

    }
    /**
     * A white status bar with dark icons keeps the status text readable against it.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
    }
}
