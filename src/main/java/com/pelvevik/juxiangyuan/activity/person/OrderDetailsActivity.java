/*
 * Shows the user's order list by hosting a CoinFragment in the fl_content container and passing it
 * the activity's SmartRefreshLayout. The activity is the layout's refresh and load-more listener
 * and forwards both events to the fragment, which owns the data. The activity sends no requests of
 * its own, so its network callbacks do nothing.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.CoinFragment;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 个人订单（我的页）：课程、会员等都用医学币购买，订单就是医学币的 "已消费" 记录（CoinFragment 第 3 页），
 * 点开进入订单详情。
 */
public class OrderDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    TopTitleView topTitleView;
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initData. It must exist before the refresh layout delivers any event, because
     * both forwarding methods call it directly.
     */
    private CoinFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_content);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        topTitleView.setTitle("我的订单");
        topTitleView.setWhiteBackgroundCoolor();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // 2 is the zero-based index of the third page. The same refresh layout this activity
        // listens to is handed to the fragment.
        mFragment = new CoinFragment(2, mRefreshLayout);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mFragment).commit();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // onRefresh passes no argument, while onLoadMore passes the layout through. Both leave the
        // actual loading to the fragment.
        mFragment.onRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mFragment.onLoadMore(refreshLayout);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
