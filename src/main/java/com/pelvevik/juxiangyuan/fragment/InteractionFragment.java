/*
 * A fragment that supplies only its layout; its view setup, data loading, click and network
 * callbacks do nothing.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;

import org.json.JSONException;

public class InteractionFragment extends BaseFragment implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interaction;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    /**
     * Although the fragment is declared as a click listener, taps routed here are ignored.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSuccess(String result, int whith) throws JSONException {

    }

    @Override
    public void onFailure(String result, String result_code, int whith) throws JSONException {

    }

    @Override
    public void onNetError(int whith) {

    }
}
