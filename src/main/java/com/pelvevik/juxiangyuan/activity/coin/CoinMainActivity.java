/*
 * Shows the coin balance passed in the launching intent above three tabbed lists, each a
 * CoinFragment, one per title in mTitles. initView builds the fragments, the pager adapter and the
 * tab strip. A pull-to-refresh on the shared refresh layout is forwarded to whichever fragment is
 * on screen, and the top bar's right icon opens a coin detail dialog.
 */
package com.pelvevik.juxiangyuan.activity.coin;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.CoinFragment;
import com.pelvevik.juxiangyuan.util.CoinDetailDialog;
import com.pelvevik.juxiangyuan.view.MyViewPager;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CoinMainActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.toplayout)
    TopTitleView toplayout;
    @BindView(R.id.tv_used_money)
    TextView tvUsedMoney;
    @BindView(R.id.stv_used_money)
    SuperTextView stvUsedMoney;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.land_tab)
    SlidingTabLayout landTab;
    @BindView(R.id.partner_vp)
    MyViewPager partnerVp;
    @BindView(R.id.coin_detail)
    TextView coinDetial;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The titles also set the page count: one fragment is created per entry, and getPageTitle
     * indexes this array by the same position.
     */
    private final String[] mTitles = {
            "即将到账", "已到账", "已消费"
    };

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private MyPagerAdapter mAdapter;
    private String coinNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_main);
    }

    @Override
    protected void initView() {
        tvUsedMoney.setOnClickListener(this);
        stvUsedMoney.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-down refresh is used; load-more is disabled on the layout.
        refreshLayout.setEnableLoadMore(false);
        coinDetial.setOnClickListener(this);

        for (int i = 0; i < mTitles.length; i++) {
            // Each fragment receives its tab index, which matches its title's position in mTitles,
            // and the same refresh layout instance.
            mFragments.add(new CoinFragment(i, refreshLayout));
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        partnerVp.setAdapter(mAdapter);
        // The tab strip reads its pages and titles from the pager's adapter, so this call must
        // come after setAdapter.
        landTab.setViewPager(partnerVp);

        toplayout.setTitle("我的医学币");
        toplayout.getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinDetailDialog builder = new CoinDetailDialog(CoinMainActivity.this);
                builder.showDialog();
            }
        });

        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws. The same value fills both labels.
        coinNum = getIntent().getExtras().getString("num");
        tvUsedMoney.setText(coinNum);
        stvUsedMoney.setText("可抵扣现金" + coinNum + "元");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_used_money:
                break;
            case R.id.stv_used_money:
                break;
            default:
                break;
        }
    }

    /**
     * Serves the fixed fragment list in order, with titles taken from mTitles by the same
     * position.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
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

        /**
         * Returning null skips saving the page fragments' states, so nothing from this adapter is
         * restored with the activity.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    @Override
    public void onSuccess(String optString, int OPID) throws JSONException {

    }

    @Override
    public void onFailure(String reason, String result, int OPID) throws JSONException {

    }

    @Override
    public void onNetError(int OPID) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshFragment();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    public void refreshFragment() {

        // The pager's current index selects from mFragments, the same list the adapter serves, so
        // the refresh reaches the visible tab.
        CoinFragment currentFragment = (CoinFragment) mFragments.get(partnerVp.getCurrentItem());
        if (currentFragment != null) {
            currentFragment.onRefresh();
        }
    }
}
