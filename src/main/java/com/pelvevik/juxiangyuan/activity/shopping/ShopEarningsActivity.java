/*
 * Shows the user's estimated and received earnings from the launch extras and hosts two detail
 * pages in a tab strip over a view pager. initData reads the extras and formats both amounts with
 * a currency sign. It then creates one ShopEarningsFragment per title with page types 1 and 2,
 * attaches the pager adapter and links the tabs before choosing the starting page. The pager
 * adapter reads the same mFragments and mTitles, so their order and length must stay in step.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.ShopEarningsFragment;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 客户经理收益：顶部为预估收益 "yugu" 与已到账收益 "daozhuang"，下面两页收益明细
 * （ShopEarningsFragment，按页类型 1、2 取 managerIncomeList），"index" 为进入时的页。
 */
public class ShopEarningsActivity extends BaseActivity {

    TopTitleView topTitleView;
    TextView tv_yugu;
    TextView tv_daozhang;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * The titles set the page count. Position 0 gets a fragment of type 1 and position 1 a
     * fragment of type 2.
     */
    private final String[] mTitles = {"即将到账", "已到账"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_earnings);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_yugu = findViewById(R.id.tv_yugu);
        tv_daozhang = findViewById(R.id.tv_daozhang);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        topTitleView.setTitle("我的收益");
        topTitleView.setWhiteBackgroundCoolor();
    }

    @Override
    protected void initData() {
        // With no extras at all, both amounts fall back to "0.00" and the first page is shown.
        Bundle extras = getIntent().getExtras();
        String yugu = extras == null ? null : extras.getString("yugu");
        String daozhuang = extras == null ? null : extras.getString("daozhuang");
        // getInt returns 0 when "index" is absent, which selects the first page.
        int index = extras == null ? 0 : extras.getInt("index");
        // An empty or missing amount shows as ￥0.00. Any other value is shown as passed, so "12.5"
        // appears as ￥12.5 with no reformatting.
        tv_yugu.setText("￥" + (TextUtils.isEmpty(yugu) ? "0.00" : yugu));
        tv_daozhang.setText("￥" + (TextUtils.isEmpty(daozhuang) ? "0.00" : daozhuang));
        for (int i = 0; i < mTitles.length; i++) {
            // i + 1 turns positions 0 and 1 into page types 1 and 2.
            mFragments.add(new ShopEarningsFragment(i + 1));
        }
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // This must come after setAdapter, because the tab layout builds its tabs from the pager's
        // adapter count and titles.
        mTabLayout.setViewPager(mViewPager);
        // An index outside 0 to 1, such as 2 or -1, is ignored, and the pager stays on page 0.
        if (index >= 0 && index < mTitles.length) {
            mViewPager.setCurrentItem(index);
        }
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

    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Pages come from the prebuilt mFragments list, so the pager is handed these same
            // instances rather than new ones.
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

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }
}
