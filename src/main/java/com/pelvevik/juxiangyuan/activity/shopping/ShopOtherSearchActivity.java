/*
 * Builds a category browser: one request fetches the sub-categories of the intent's search_id, and
 * initPages puts a synthetic 全部 entry in front of them, then gives every entry a
 * ShopSecondFragment page and a pill in a one-row grid that scrolls sideways. A grid tap calls
 * setCurrentItem, and the pager's onPageSelected moves mIndex, the highlight and the strip scroll,
 * so taps and swipes stay in step. The activity owns the single SmartRefreshLayout and hands it to
 * every page. Pull-to-refresh and load-more go to the page at mIndex. Pages add goods through
 * setCartNum; the result comes back to addCartSuccess, which animates a dot into the cart badge
 * and refreshes its count.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ShopOtherGridAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ShopHomeData;
import com.pelvevik.juxiangyuan.fragment.ShopSecondFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CartClass;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.NXHooldeView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 商品分类页：顶部横向分类条（第一项 "全部" 为 "search_id" 本身，其后为它的二级分类 getShopHomeData 1642），
 * 每个分类一页 ShopSecondFragment；"s_index" 为进入时选中的分类下标（0 = 全部）。
 */
public class ShopOtherSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener, CartClass.AddCartCallBack,
        View.OnClickListener, AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.toplayout)
    TopTitleView mTopLayout;
    @BindView(R.id.ll_topView)
    LinearLayout mLlTopLayout;
    @BindView(R.id.scroll_view)
    HorizontalScrollView mSscrollView;
    @BindView(R.id.grid_second)
    GridView mGridSecond;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rl_cart)
    RelativeLayout mRlcart;
    @BindView(R.id.tv_cart_num)
    TextView mTvCartNum;

    /**
     * Category id from the intent; the 全部 entry and its page use it as their own id.
     */
    private String mSearchId;
    private String mGoodsName;
    private String mRtype;
    /**
     * Selected page; onPageSelected keeps it up to date, and onRefresh and onLoadMore use it to
     * pick the fragment that gets the gesture.
     */
    private int mIndex;

    /**
     * Backs both the grid adapter and the page list; entry 0 is always the synthetic 全部 once
     * initPages has run.
     */
    private List<ShopHomeData> mGridLists = new ArrayList<>();
    /**
     * Kept in the same order as mGridLists, so position i in the grid, the pager and this list is
     * the same category.
     */
    private List<ShopSecondFragment> mFragments = new ArrayList<>();
    private ShopOtherGridAdapter mGridAdapter;
    private NXHooldeView nxHooldeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_other_search);
    }

    @Override
    protected void initView() {
        mSearchId = getIntent().getStringExtra("search_id");
        mGoodsName = getIntent().getStringExtra("goodsName");
        mRtype = getIntent().getStringExtra("rType");
        mIndex = getIntent().getIntExtra("s_index", 0);
        mTopLayout.setTitle(mGoodsName);
        mTopLayout.setWhiteBackgroundCoolor();
        mRlcart.setOnClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        showLoadingDialog("");
        // The reply comes back through the callback as onSuccess, onFailure or onNetError; no page
        // exists until then.
        QRequest.getShopHomeData(Utils.getUToken(this), mSearchId, callback);
    }

    /**
     * "全部" 加上二级分类，每项一页
     */
    private void initPages(List<ShopHomeData> children) {
        // Entry 0 carries the screen's own search_id and rType, so its fragment is given the
        // parent category rather than a child.
        ShopHomeData all = new ShopHomeData();
        all.id = mSearchId;
        all.rName = "全部";
        all.rType = mRtype;
        // ShopOtherGridAdapter shows its "全部" pill for an rImg containing "本地"
        all.rImg = "本地";
        mGridLists.clear();
        mGridLists.add(all);
        // A null list, from a parse failure or a failed request, leaves just the 全部 page.
        if (children != null) {
            mGridLists.addAll(children);
        }
        // Cleared so that a second call does not stack duplicate pages after the first set.
        mFragments.clear();
        for (ShopHomeData data : mGridLists) {
            mFragments.add(new ShopSecondFragment(data.rType, data.id, mRefreshLayout));
        }
        // After a rotation the system has built the pages again, and the pager shows those.
        for (int i = 0; i < mFragments.size(); i++) {
            // FragmentPagerAdapter tags each page it attaches with this view-id-and-position name;
            // a fragment found here is the live instance, so mFragments must point at it or
            // refresh calls would reach an unattached copy.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
            if (restored != null) mFragments.set(i, (ShopSecondFragment) restored);
        }
        // An s_index outside the list falls back to 全部; for example, s_index 5 with three entries
        // becomes 0.
        if (mIndex < 0 || mIndex >= mGridLists.size()) {
            mIndex = 0;
        }

        // 横向一行：列数 = 分类数
        int itemWidth = (int) (getResources().getDisplayMetrics().density * 72);
        // The grid is made exactly as wide as all its columns so the HorizontalScrollView can
        // scroll it; at density 3 each pill is 216 px, so five categories give a 1080 px grid.
        ViewGroup.LayoutParams params = mGridSecond.getLayoutParams();
        params.width = itemWidth * mGridLists.size();
        mGridSecond.setLayoutParams(params);
        mGridSecond.setColumnWidth(itemWidth);
        mGridSecond.setNumColumns(mGridLists.size());
        mGridAdapter = new ShopOtherGridAdapter(this, mGridLists);
        mGridAdapter.setCurrentIndex(mIndex);
        mGridSecond.setAdapter(mGridAdapter);
        mGridSecond.setOnItemClickListener(this);
        // With no sub-categories only 全部 exists, so the strip is hidden.
        mLlTopLayout.setVisibility(mGridLists.size() > 1 ? View.VISIBLE : View.GONE);

        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps every page alive, so the fragment at any mIndex
        // still has its view when a refresh is forwarded to it.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setCurrentItem(mIndex);
    }

    @Override
    public void onSuccess(String result, int id) {
        dismissLoadingDialg();
        // Only the category reply builds pages; replies with other ids are ignored here.
        if (id == 1642) {
            List<ShopHomeData> children = null;
            try {
                children = getGson().fromJson(result, new TypeToken<List<ShopHomeData>>() {
                }.getType());
            } catch (Exception e) {
                // A malformed body is only logged; children stays null and the screen still opens
                // with 全部.
                e.printStackTrace();
            }
            initPages(children);
        }
    }

    @Override
    public void onFailure(String msg, String result, int id) throws JSONException {
        dismissLoadingDialg();
        T.showShort(this, msg);
        // 取不到二级分类时仍可浏览 "全部"
        if (id == 1642 && mFragments.isEmpty()) {
            initPages(null);
        }
    }

    @Override
    public void onNetError(int id) {
        dismissLoadingDialg();
        // Unlike onFailure, a network error builds no pages, so refresh gestures fall through to
        // the finish branches below.
        showNetError();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mIndex = position;
        if (mGridAdapter != null) {
            mGridAdapter.changeSelected(position);
            int itemWidth = mGridSecond.getColumnWidth();
            // Scrolls so the chosen pill sits one column in from the left edge; with 216 px
            // columns, page 3 scrolls to 432 px, and pages 0 and 1 both scroll to 0.
            mSscrollView.smoothScrollTo(Math.max(0, itemWidth * position - itemWidth), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any pages exist the list is empty, so the gesture is finished at once rather than
        // leaving the spinner running.
        if (mIndex < mFragments.size()) {
            mFragments.get(mIndex).onLoadMore();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mIndex < mFragments.size()) {
            mFragments.get(mIndex).onRefresh();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 加入购物车（ShopSecondFragment 列表里的加号）
     */
    public void setCartNum(View view, String goodsId) {
        // The callback is registered before initData so this activity's addCartSuccess receives
        // the result of this add.
        CartClass cartClass = CartClass.getInstance(this);
        cartClass.setCartCallBack(this);
        cartClass.initData(view, goodsId);
    }

    @Override
    public void addCartSuccess(View view) {
        // One animation view is created lazily and reused for later adds.
        if (nxHooldeView == null) {
            nxHooldeView = new NXHooldeView(this);
        }
        int startLocation[] = new int[2];
        // Start and end points are both window coordinates, so the dot flies from the tapped view
        // to the cart badge in one frame of reference.
        view.getLocationInWindow(startLocation);
        nxHooldeView.setStartPosition(new Point(startLocation[0], startLocation[1]));
        ((ViewGroup) getWindow().getDecorView()).addView(nxHooldeView);
        int endLocation[] = new int[2];
        mTvCartNum.getLocationInWindow(endLocation);
        nxHooldeView.setEndPosition(new Point(endLocation[0], endLocation[1]));
        nxHooldeView.startBeizerAnimation(mTvCartNum);
        // The badge number is fetched again after each successful add.
        CartClass.getInstance(this).getCartNum(mTvCartNum);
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
        // Refreshes the badge on every return, for example after the cart screen has changed it.
        CartClass.getInstance(this).getCartNum(mTvCartNum);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks for an item only when no fragment with that position's tag is
            // attached, so this returns the prebuilt page for that position.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
