/*
 * Shows a static introduction page and registers its root view as position 3 of the trailer
 * fragment's pager; all network callbacks are empty.
 */
package com.pelvevik.juxiangyuan.fragment;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.base.BaseFragment;

import org.json.JSONException;

public class IntroduceFragment extends BaseFragment {

    private NewTrailerFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_introduce;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The host must be a MainActivity, or this cast throws. getTraFrag must already return a
        // fragment whose viewpager exists.
        fragment = ((MainActivity)getActivity()).getTraFrag();
        fragment.viewpager.setViewPosition(mRootView,3);
    }

    @Override
    public void onSuccess(String response, int tag) throws JSONException {

    }

    @Override
    public void onFailure(String message, String code, int tag) throws JSONException {

    }

    @Override
    public void onNetError(int tag) {

    }
}
