/*
 * Shows a tabbed list of medical news categories fetched from the server, with one pull-to-refresh
 * layout shared by all pages. initData sends the index request. onSuccess parses childrenList into
 * ClassifyBean tabs with a leading 热点 entry. initTabLayout then builds a MedicalHotFragment for
 * that entry and a MedicalInformationFragment for each server category. Refresh and load-more
 * gestures go through requesNewData to the page currently shown, which is handed the layout so it
 * can finish the indicator.
 */
package com.pelvevik.juxiangyuan.fragment.information;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ClassifyBean;
import com.pelvevik.juxiangyuan.fragment.MedicalHotFragment;
import com.pelvevik.juxiangyuan.fragment.MedicalInformationFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {


    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.view_pager)
    MyViewPager view_pager;
    @BindView(R.id.root)
    LinearLayout layoutTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    private MyPagerAdapter mAdapter;
    /**
     * Null until the first non-empty category list arrives. Page 0 is a MedicalHotFragment and all
     * others are MedicalInformationFragment, which requesNewData relies on when casting.
     */
    private List<Fragment> mFragments;
    /**
     * Page selected after the pager is built; nothing here changes it from 0.
     */
    private int index = 0;
    /**
     * Replaced by each parsed response. The adapter takes its titles from this field, so it must
     * match mFragments entry for entry.
     */
    private List<ClassifyBean> classifyBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView() {
        // Only the refresh listener is attached here. The pager is wired later, once category data
        // exists.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    protected void initData() {
        QRequest.getIndex(Utils.getUToken(getActivity()), "医学资讯", callback);
    }

    @Override
    public void onSuccess(String message, int requestCode) throws JSONException {
        // Only request code 1117 is handled; any other code leaves the switch without effect.
        switch (requestCode) {
            case 1117:
                JSONObject jsonObject = new JSONObject(message);
                String memberList = jsonObject.optString("childrenList");
                classifyBeans = getGson().fromJson(memberList, new TypeToken<List<ClassifyBean>>() {
                }.getType());
                // With an empty list no pager is built, and a later refresh call only closes the
                // refresh indicator.
                if (classifyBeans.size() > 0) {
                    // The 热点 entry at index 0 pairs with the MedicalHotFragment built there, so
                    // the first server category becomes page 1.
                    classifyBeans.add(0, new ClassifyBean("热点"));
                    initTabLayout(classifyBeans);
                }
                break;
        }
    }

    private void initTabLayout(List<ClassifyBean> mTitles) {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            if (i == 0) {
                mFragments.add(new MedicalHotFragment());
            } else {
                // classifyBeans is the same list passed in as mTitles, so entry i feeds page i.
                mFragments.add(MedicalInformationFragment.newInstance(classifyBeans.get(i)));
            }

        }
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments);
        view_pager.setAdapter(mAdapter);
        tab_layout.setViewPager(view_pager);
        //设置字体加粗，默认适中
        tab_layout.setTextBold(0);
        tab_layout.setCurrentTab(0);
        tab_layout.setSnapOnTabClick(true);
        // setCurrentTab(0) and then setCurrentItem(index) both select page 0 while index stays 0.
        view_pager.setCurrentItem(index);
        view_pager.setNoScroll(false);
        // A limit equal to the page count keeps every page alive, so requesNewData always finds a
        // live fragment to call.
        view_pager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Registers the root layout as the title bar with ImmersionBar and asks for dark status
        // bar icons.
        ImmersionBar.with(this).titleBar(layoutTitle).statusBarDarkFont(true).init();
    }

    /**
     * initView registers only the refresh listener, so nothing routes clicks here.
     */
    @Override
    public void onClick(View view) {

    }


    /**
     * Inner class because page titles come from the outer classifyBeans list.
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
            return classifyBeans.get(position).getRegionName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        /**
         * Replaces the list entry with the fragment the manager actually returned. That can be an
         * instance restored from saved state rather than the one built in initTabLayout, so
         * requesNewData then calls the page that is on screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requesNewData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requesNewData(false);
    }

    /**
     * Ends the matching indicator at once when no pages exist, whether the list is null or empty.
     * Otherwise it delegates to the current page, which receives the layout and finishes the
     * indicator itself.
     */
    private void requesNewData(boolean isLodMore) {
        if (mFragments == null || mFragments.isEmpty()) {
            if (isLodMore) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishRefresh();
            }
            return;
        }
        int tableIndex = view_pager.getCurrentItem();
        Fragment childFragment = mFragments.get(tableIndex);
        //根据tableIndex判断应该更新哪一个fragment
        if (tableIndex == 0) {
            MedicalHotFragment choiceFragment = (MedicalHotFragment) childFragment;
            //上拉加载
            if (isLodMore) {
                choiceFragment.getLodMoreNewData(mRefreshLayout);
            } else {
                choiceFragment.getRefreshNetData(mRefreshLayout);
            }
        } else {
            MedicalInformationFragment technologiesFragment = (MedicalInformationFragment) childFragment;
            //上拉加载
            if (isLodMore) {
                technologiesFragment.getLodMoreNewData(mRefreshLayout);
            } else {
                technologiesFragment.getRefreshNetData(mRefreshLayout);
            }
        }
    }
}
