/*
 * Shows a static screen with a white title bar whose one button opens BecomeAmbassadorActivity. It
 * requests no data: the success and failure callbacks are empty, and only a network error reaches
 * the user, through showNetError.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;

import org.json.JSONException;

public class NoElcheeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_elchee);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sets the title with back navigation enabled on a white background.
        getCustomTitle().setCustomTitle("中医传承大使", true, null).
                setBackgroundColor(R.color.color_white);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg_json, String msg, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();

    }

    /**
     * The click is wired by the view binding, which calls this method for tv_next.
     */
    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Opens BecomeAmbassadorActivity without closing this screen.
                startActivity(BecomeAmbassadorActivity.class);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The white navigation bar with dark status icons matches the white title bar.
        ImmersionBar.with(this).
                navigationBarColor(R.color.white).
                statusBarDarkFont(true).
                init();
    }
}
