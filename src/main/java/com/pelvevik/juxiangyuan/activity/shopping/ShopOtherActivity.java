/*
 * Shows a single shop section. The title comes from the "goodsName" extra, and the list is one
 * ShopOtherFragment built from the "rType" and "search_id" extras and placed in fl_content. The
 * activity owns the SmartRefreshLayout and forwards its refresh and load-more events to that
 * fragment, which is handed the same layout. To add an item to the cart, the fragment calls
 * setCartNum. The activity registers itself as the CartClass callback, and on success it flies an
 * NXHooldeView from the tapped view to the cart badge and reloads the badge count, which onResume
 * also does.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.ShopOtherFragment;
import com.pelvevik.juxiangyuan.util.CartClass;
import com.pelvevik.juxiangyuan.view.NXHooldeView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 商城专区（外用 / 饮片 / 器械 / 保健 / 积分商城…）：标题为 "goodsName"，
 * 列表由 ShopOtherFragment 按 "search_id"、"rType" 分页加载；加入购物车后角标刷新。
 */
public class ShopOtherActivity extends BaseActivity implements OnRefreshLoadMoreListener, CartClass.AddCartCallBack, View.OnClickListener {

    TopTitleView mTopTitle;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout mRlcart;
    TextView mTvCartNum;

    /**
     * Null until initData runs, so the refresh handlers check for it before forwarding.
     */
    private ShopOtherFragment mFragment;
    /**
     * Created on the first successful add and reused for every later animation.
     */
    private NXHooldeView nxHooldeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_other);
    }

    @Override
    protected void initView() {
        mTopTitle = findViewById(R.id.toplayout);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRlcart = findViewById(R.id.rl_cart);
        mTvCartNum = findViewById(R.id.tv_cart_num);
        // A missing extra gives a null title, which is passed to TopTitleView unchanged.
        mTopTitle.setTitle(getIntent().getStringExtra("goodsName"));
        mTopTitle.setWhiteBackgroundCoolor();
        mRlcart.setOnClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        String searchId = getIntent().getStringExtra("search_id");
        String rType = getIntent().getStringExtra("rType");
        // The fragment receives mRefreshLayout, which initView assigns, so initView must run
        // before initData or the fragment gets null.
        mFragment = new ShopOtherFragment(rType, searchId, mRefreshLayout);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mFragment).commit();
    }

    /**
     * 加入购物车（ShopOtherFragment 列表里的加号）
     */
    public void setCartNum(View view, String goodsId) {
        CartClass cartClass = CartClass.getInstance(this);
        // Registering this activity as the callback each time means the latest caller of
        // setCartNum owns the shared CartClass instance's success callback.
        cartClass.setCartCallBack(this);
        cartClass.initData(view, goodsId);
    }

    @Override
    public void addCartSuccess(View view) {
        if (nxHooldeView == null) {
            nxHooldeView = new NXHooldeView(this);
        }
        int startLocation[] = new int[2];
        // Both ends are measured in window coordinates, and the fly view is attached to the decor
        // view, so start and end share one coordinate space.
        view.getLocationInWindow(startLocation);
        nxHooldeView.setStartPosition(new Point(startLocation[0], startLocation[1]));
        ((ViewGroup) getWindow().getDecorView()).addView(nxHooldeView);
        int endLocation[] = new int[2];
        mTvCartNum.getLocationInWindow(endLocation);
        nxHooldeView.setEndPosition(new Point(endLocation[0], endLocation[1]));
        nxHooldeView.startBeizerAnimation(mTvCartNum);
        // The badge is re-fetched after the animation starts, so the count follows each successful
        // add.
        CartClass.getInstance(this).getCartNum(mTvCartNum);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mFragment != null) mFragment.onLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mFragment != null) mFragment.onRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_cart) {
            ShopCartActivity.startShopCartActivity(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the badge current after returning from the cart page
        // opened by rl_cart.
        CartClass.getInstance(this).getCartNum(mTvCartNum);
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String result, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons suit the white title bar set in initView; the navigation bar is
        // black.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }
}
