/*
 * Fragment that supplies the fragment_apricot2 layout and declares listeners for clicks, ViewPager
 * changes, scroll changes, refresh, load-more and network replies. All of its overrides have empty
 * bodies, so none of these events changes anything. newInstance is the way to create it with a
 * ZoneBean stored in its arguments.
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

public class Apricot2Fragment extends BaseFragment implements View.OnClickListener
        ,ViewPager.OnPageChangeListener, AutoLoadScrollView.ScrollViewListener, OnRefreshLoadMoreListener {
    /**
     * The ZoneBean goes into the arguments under "type", so it travels with the fragment's saved
     * arguments.
     */
    public static Apricot2Fragment newInstance(ZoneBean type) {
        Bundle args = new Bundle();
        args.putSerializable("type",type);
        Apricot2Fragment fragment = new Apricot2Fragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apricot2;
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
     * Success, failure and net-error callbacks receive the request id in method, and each body
     * here ignores it.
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

    /**
     * The three ViewPager callbacks report scrolling, selection and state changes, none of which
     * are handled.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onScrollChanged(AutoLoadScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * Refresh and load-more both arrive with the RefreshLayout that fired them; neither starts a
     * request here.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
