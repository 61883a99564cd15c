/*
 * Fragment that supplies the fragment_apricot1 layout and declares itself a listener for clicks,
 * pager changes, scroll changes, refresh and load-more, and network results. Every override here
 * has an empty body, so it does nothing in any of these events. It is created through newInstance,
 * which places a ZoneBean in its arguments.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ZoneBean;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;

import org.json.JSONException;

public class Apricot1Fragment extends BaseFragment implements View.OnClickListener
        ,ViewPager.OnPageChangeListener, AutoLoadScrollView.ScrollViewListener, OnRefreshLoadMoreListener {
    /**
     * Puts the ZoneBean in the argument Bundle under the key "type"; putSerializable requires
     * ZoneBean to be Serializable.
     */
    public static Apricot1Fragment newInstance(ZoneBean type) {
        Bundle args = new Bundle();
        args.putSerializable("type",type);
        Apricot1Fragment fragment = new Apricot1Fragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apricot1;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Network result callbacks: the success, failure and net-error bodies here all ignore the
     * request id they receive.
     */
    @Override
    public void onSuccess(String data, int method) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String fragmentType, int method) throws JSONException {

    }

    @Override
    public void onNetError(int method) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Scroll position changes from an AutoLoadScrollView are received but not acted on.
     */
    @Override
    public void onScrollChanged(AutoLoadScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * Pull-to-refresh and load-more events from a RefreshLayout are accepted without any reload or
     * request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
