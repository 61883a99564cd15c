/*
 * Shows a five-tab order list. Each tab is backed by its own PartnerOrderListFragment, and a
 * ViewPager pages through them while the SlidingTabLayout follows the pager. onCreate sets the
 * layout. initView then fills the title, builds the fragments and links the pager to the tabs, so
 * it needs the bound views. showNotice can be called at any time after that to put a number badge
 * on the second tab or clear it.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.PartnerOrderListFragment;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;

import org.json.JSONException;

public class PartnerOrderListActivity extends BaseActivity {

    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.partner_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.partner_vp)
    ViewPager vp;

    /**
     * The number of titles decides how many fragments initView creates, and getPageTitle indexes
     * this array by page, so its order must match mFragments.
     */
    private final String[] mTitles = {
            "全部", "待付款", "待发货"
            , "待收货", "已完成"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_order_list);
    }

    @Override
    protected void initView() {
        topTitleView.setTitle("订单明细");

        for (int i = 0; i < mTitles.length; i++) {
            // Each fragment gets its tab index as a string: the first tab gets "0" and the fifth
            // gets "4".
            mFragments.add(new PartnerOrderListFragment(i + ""));
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);

        // The tab strip builds its tabs from the pager's adapter, so setAdapter must come before
        // this call.
        mTabLayout.setViewPager(vp);
    }

    /**
     * The argument is the number drawn on the badge of tab index 1, the second tab. A value of 3
     * shows a dot with "3", and 0 or a negative value hides the badge.
     */
    public void showNotice(int position) {
        if (position > 0) {
            mTabLayout.showDot(1);
            mTabLayout.showMsg(1, position);
            mTabLayout.setMsgMargin(1, -5, 5);
        } else {
            mTabLayout.hideMsg(1);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onFailure(String data, String url, int what) throws JSONException {

    }

    @Override
    public void onNetError(int what) {

    }

    @Override
    public void onSuccess(String string, int what) throws JSONException {

    }

    /**
     * Serves the fragments built in initView. The count comes from mFragments and the titles from
     * mTitles, so both lists must be the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
