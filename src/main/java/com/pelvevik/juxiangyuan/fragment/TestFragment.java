/*
 * A placeholder fragment that only gives BaseFragment the fragment_test layout; its setup and all
 * three network callbacks are empty, so replies are ignored.
 */
package com.pelvevik.juxiangyuan.fragment;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;

import org.json.JSONException;

public class TestFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String errorInfo, String returnCode, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }
}
