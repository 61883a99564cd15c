/*
 * Shows a partner's nickname, real name, sex and address, filled in when the host calls setMsg
 * with a FriendsTopMainBean; the fragment sends no requests of its own. On view creation it
 * registers its root view with the host's view pager at its position.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.FriendsMainActivity;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.FriendsTopMainBean;

import org.json.JSONException;

/**
 * 伙伴资料
 */
public class FriendsDataFragment extends BaseFragment {
    /**
     * Slot index passed to the host's view pager; the no-argument constructor leaves it at 0.
     */
    private int position;
    private FriendsTopMainBean bean;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.address)
    TextView address;

    public FriendsDataFragment() {
    }

    public FriendsDataFragment(int position) {
        this.position = position;
    }

    /**
     * Writes straight into the bound views, so it must be called after the view is created and
     * bound, with a non-null bean.
     */
    public void setMsg(FriendsTopMainBean bean) {
        this.bean = bean;
        nickName.setText(bean.nickName);
        realName.setText(bean.userName);
        if (!TextUtils.isEmpty(bean.address)) {
            address.setText(bean.address);
        } else {
            address.setText("");
        }
        // Sex "0" shows 男; any other value, null included, shows 女.
        if ("0".equals(bean.sex)) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
    }

    /**
     * Casts the host to FriendsMainActivity, so this fragment works only inside that activity.
     */
    @Override
    protected void initView() {
        ((FriendsMainActivity) getActivity()).mViewPager.setViewPosition(mRootView, position);

    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends_data;
    }

    @Override
    public void onSuccess(String response, int code) throws JSONException {

    }

    @Override
    public void onFailure(String errorMsg, String errorDetail, int code) throws JSONException {

    }


    @Override
    public void onNetError(int code) {

    }
}
