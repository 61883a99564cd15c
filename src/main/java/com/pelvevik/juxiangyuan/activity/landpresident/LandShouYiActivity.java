/*
 * Shows two tabs of LandShouYiFragment pages in a ViewPager under a SlidingTabLayout, starting on
 * the tab given by the int extra "type". One SmartRefreshLayout is shared: each fragment receives
 * it together with its index, and a pull-to-refresh is forwarded to the fragment on the current
 * page. The network callbacks are left empty.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.LandShouYiFragment;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 地区业绩
 */

public class LandShouYiActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.land_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.partner_vp)
    ViewPager vp;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The length of this array sets both the number of fragments created and the tab labels; title
     * i belongs to fragment i.
     */
    private final String[] mTitles = {"即将到账", "已到账"};
    private MyPagerAdapter mAdapter;
    /**
     * The fragments are created once in initView and held here. The adapter hands back these same
     * instances rather than creating new ones.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    int currentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_shou_yi);
    }


    @Override
    protected void initView() {
        // Only pull-to-refresh is enabled; onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The launching intent must carry extras, or getExtras returns null and this line throws.
        // A bundle without "type" yields 0, which selects the first tab.
        currentType = getIntent().getExtras().getInt("type");
        for (int i = 0; i < mTitles.length; i++) {
            LandShouYiFragment landShouYiFragment = new LandShouYiFragment();
            // Each fragment gets its position and the shared refresh layout, so all pages drive
            // the same pull-to-refresh view.
            landShouYiFragment.setViewIndex(i, refreshLayout);
            mFragments.add(landShouYiFragment);
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(mAdapter);
        mTabLayout.setViewPager(vp);
        // The tab strip and the pager are both set to the same index so they start in sync. For
        // example, type 1 opens "已到账".
        mTabLayout.setCurrentTab(currentType);
        vp.setCurrentItem(currentType);
        topTitleView.setTitle("地区业绩");
    }

    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onFailure(String data, String msg, int code) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter stores none of its fragment state in the pager's
            // saved instance state.
            return null;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes mTitles directly, so the fragment list and the title array must
            // have equal length.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * The cast to LandShouYiFragment holds because initView fills mFragments only with that type.
     * The current pager position picks which of the two pages refreshes.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        Fragment fragment = mFragments.get(vp.getCurrentItem());
        if (fragment != null) {
            ((LandShouYiFragment) fragment).onRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
