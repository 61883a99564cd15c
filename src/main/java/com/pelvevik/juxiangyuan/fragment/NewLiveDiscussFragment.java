/*
 * Shows the fragment_live_discuss layout and does nothing else. Setup, data loading and every
 * request-result hook are left empty, so no request is made and any reply is ignored.
 */
package com.pelvevik.juxiangyuan.fragment;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;

import org.json.JSONException;

public class NewLiveDiscussFragment extends BaseFragment {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // The layout id is the only value this fragment supplies to BaseFragment.
        return R.layout.fragment_live_discuss;
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String data, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }
}
