/*
 * Shows the activity_live_house layout and does nothing more. The network callbacks and the
 * initData and initView hooks that BaseActivity requires are all left empty, so no request result,
 * failure or network error changes this screen.
 */
package com.pelvevik.juxiangyuan.activity.live;

import android.os.Bundle;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;

import org.json.JSONException;

public class LiveHouseActivity extends BaseActivity {
    @Override
    public void onSuccess(String result,int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String failure,String errorCode,int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_house);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
